// Stand-in for the accounts SDK's user record (j in the app): the signed-in user's email, data
// center location, id and name. Made by tests, which sign a user in (g.signIn).
package com.zoho.accounts.zohoaccounts;

public final class j {
    public final String o;
    public final String p;
    public final String q;
    public final String r;

    public j(String email, String location, String zuid, String displayName) {
        this.o = email;
        this.p = location;
        this.q = zuid;
        this.r = displayName;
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
