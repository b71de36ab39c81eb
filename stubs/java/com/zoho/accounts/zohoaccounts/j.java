// Stand-in for the accounts SDK's user record (j in the app, AppUser in the SDK's own files): the
// signed-in user's email, data center location, id and name under the short names the app reads.
// Made by tests, which sign a user in (g.signIn).
package com.zoho.accounts.zohoaccounts;

public final class j extends AppUser {
    public final String o;
    public final String p;
    public final String q;
    public final String r;

    public j(String email, String location, String zuid, String displayName) {
        super(zuid, email, displayName, false, location, null, "https://accounts.localhost", true);
        this.o = email;
        this.p = location;
        this.q = zuid;
        this.r = displayName;
    }

    /** The same user as the SDK's AppUser record (one that is stored or chosen in a list). */
    public static j of(AppUser user) {
        return user == null || user instanceof j ? (j) user : new j(user.email, user.location, user.zuid, user.displayName);
    }

    public String getEmail() {
        return o;
    }

    public String getZuid() {
        return q;
    }

    @Override
    public String toString() {
        return "user " + q + " (" + o + ", " + p + ")";
    }
}
