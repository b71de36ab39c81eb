// Stand-in for the accounts SDK's public core (IAMOAuth2SDK; the app's own files call it g, the
// SDK's files TokenStore): the signed-in user and their OAuth token. Sign-in is not rebuilt: nobody
// is signed in until a test calls signIn(user, token), or names with signInOnScreen the user whom
// the next sign-in screen signs in. Signed-in users and their tokens are kept in
// the SDK's own database (AccountDatabase), which the account chooser and the manage screen list.
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import unnamed.AccountDatabase;
import unnamed.AuthErrorCode;
import unnamed.AuthToken;
import unnamed.TokenCallback;

public abstract class TokenStore {

    /** The shared instance (the same object as g.b). */
    public static TokenStore instance;

    public static TokenStore getInstance(Context context) {
        return g.a.a(context);
    }

    public final Context context;

    private AppUser currentUser;

    protected TokenStore(Context context) {
        this.context = context;
    }

    private AccountDatabase database() {
        return AccountDatabase.getInstance(context);
    }

    /** Tests only: signs the user in with the given OAuth access token (valid for an hour). */
    public final synchronized void signIn(j user, String accessToken) {
        database().saveUser(user);
        database().saveToken(user.zuid, user.currScopes, "AT", accessToken, System.currentTimeMillis() + 3600_000L);
        currentUser = user;
    }

    public final synchronized AppUser getCurrentUser() {
        return currentUser;
    }

    /** Makes a stored account the current one; one with no stored token has to sign in again. */
    public final synchronized void setCurrentUser(AppUser user) {
        currentUser = user;
    }

    public final synchronized boolean isSignedIn() {
        return currentUser != null;
    }

    /** The stored access token of the user, or no_user when none is stored. */
    public final AuthToken fetchToken(AppUser user) {
        if (user == null || database().getUser(user.zuid) == null) {
            return new AuthToken(AuthErrorCode.no_user);
        }
        AuthToken token = new AuthToken(database().getTokenInfo(user.zuid, "AT"));
        return token.token != null ? token : new AuthToken(AuthErrorCode.no_user);
    }

    /** Hands the user's token to the callback, or why there is none. */
    public final void fetchToken(AppUser user, TokenCallback callback) {
        AuthToken token = fetchToken(user);
        callback.onTokenFetchInitiated();
        if (isValid(token)) {
            callback.onTokenFetchComplete(token);
        } else {
            callback.onTokenFetchFailed(token.status);
        }
    }

    public final boolean isValid(AuthToken token) {
        return token != null && token.status == AuthErrorCode.OK && token.token != null;
    }

    /** Signs the current user out: their account and tokens leave the database. */
    protected final synchronized void removeCurrentUser() {
        if (currentUser != null) {
            database().deleteUser(currentUser.zuid);
            currentUser = null;
        }
    }

    /** Removes a stored account; the current user is signed out with it. */
    public final synchronized void removeUser(AppUser user) {
        database().deleteUser(user.zuid);
        if (user.equals(currentUser)) {
            currentUser = null;
        }
    }

    /** No user-data domain is configured here, so profile photos come from the accounts server. */
    public final boolean hasProfileDomain() {
        return false;
    }

    public final String getPhotoUrl(AppUser user, String url) {
        return url;
    }

    /** Whether the account chooser offers the manage screen: there is more than one account. */
    public final boolean isManageEnabled() {
        return database().getAllUsers().size() > 1;
    }

    /** Brings the stored accounts in line with the signed-in user (sync, refresh, prepare). */
    public final synchronized void syncAccounts() {
        if (currentUser != null && database().getUser(currentUser.zuid) == null) {
            currentUser = null;
        }
    }

    public final void refreshUsers() {
        syncAccounts();
    }

    public final void prepare() {
        syncAccounts();
    }

    private j nextUser;
    private String nextToken;

    /** Tests only: the user who signs in on the next sign-in screen, with their OAuth access token. */
    public final synchronized void signInOnScreen(j user, String accessToken) {
        nextUser = user;
        nextToken = accessToken;
    }

    /**
     * Sign-in and sign-up screens: no sign-in service here; the user that a test named
     * (signInOnScreen) signs in and their token is handed on, else no user comes back.
     */
    public final void signIn(Context context, TokenCallback callback, Map<String, String> params) {
        j user;
        String token;
        synchronized (this) {
            user = nextUser;
            token = nextToken;
            nextUser = null;
        }
        if (user == null) {
            callback.onTokenFetchFailed(AuthErrorCode.no_user);
            return;
        }
        signIn(user, token);
        fetchToken(user, callback);
    }

    /** The sign-in page's redirect back into the app: no sign-in is under way, so it closes. */
    public final void processRedirect(Activity activity) {
        activity.finish();
    }
}
