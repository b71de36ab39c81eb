// Stand-in for the accounts SDK's core (the app calls it as g: the signed-in user, their OAuth
// token, sign-in and sign-out). Sign-in is not rebuilt: nobody is signed in until a test calls
// signIn; a sign-in screen or redirect asked for reports no user to its callback.
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import kotlin.coroutines.Continuation;

import unnamed.AuthErrorCode;
import unnamed.AuthToken;
import unnamed.TokenCallback;

public class g {

    /** The shared instance, made on first use by h.f.a(context). */
    public static g b;

    /** g.a.a(context): the shared instance. */
    public static final a a = new a();

    public static final class a {
        public final g a(Context context) {
            if (g.b == null) {
                g.b = new h(context.getApplicationContext());
            }
            return g.b;
        }
    }

    /** Told how a sign-out went: a() failed, b() done. */
    public interface b {
        void a();

        void b();
    }

    /** Told whether a user's session has ended. */
    public interface LogoutCheckCallback {
        void onResult(boolean loggedOut);
    }

    public static g f(Context context) {
        return a.a(context);
    }

    private j user;
    private String accessToken;

    /** Tests only: signs the user in with the given OAuth access token. */
    public final synchronized void signIn(j user, String accessToken) {
        this.user = user;
        this.accessToken = accessToken;
    }

    /** The signed-in user, or null. */
    public final synchronized j e() {
        return user;
    }

    /** Whether a user is signed in. */
    public final synchronized boolean q() {
        return user != null;
    }

    /** Whether the signed-in user's data center is China's. */
    public final synchronized boolean p() {
        return user != null && "cn".equals(user.p);
    }

    /** Points the sign-in at the China data center: there is no sign-in service here to point. */
    public final void o() {
    }

    /** Called once at the app's start: a stored user would be restored here; this holds none. */
    public final void n() {
    }

    /** Signs the user out. */
    public final void t(b callback) {
        synchronized (this) {
            user = null;
            accessToken = null;
        }
        callback.b();
    }

    /** Whether the user's session was ended elsewhere: it ends only through t() here. */
    public final void b(j user, LogoutCheckCallback callback) {
        callback.onResult(e() != user);
    }

    /** Hands the user's token to the callback (c: with more scopes, i and k: as it is). */
    public final void c(TokenCallback callback) {
        k(callback);
    }

    public final void i(TokenCallback callback) {
        k(callback);
    }

    public final void k(TokenCallback callback) {
        AuthToken token = token();
        callback.onTokenFetchInitiated();
        if (token != null) {
            callback.onTokenFetchComplete(token);
        } else {
            callback.onTokenFetchFailed(AuthErrorCode.no_user);
        }
    }

    /** The user's token (suspend fun h(user): AuthToken?), null for anyone but the signed-in user. */
    public final Object h(j user, Continuation<? super AuthToken> continuation) {
        return user != null && user == e() ? token() : null;
    }

    private synchronized AuthToken token() {
        return user != null ? new AuthToken(accessToken, -1L) : null;
    }

    /** Sign-in and sign-up screens: no sign-in service here, so no user comes back. */
    public final void v(Context context, TokenCallback callback, Map<String, String> params) {
        callback.onTokenFetchFailed(AuthErrorCode.no_user);
    }

    public final void K(Context context, TokenCallback callback, String body, Map<String, String> params, String link) {
        callback.onTokenFetchFailed(AuthErrorCode.no_user);
    }

    /** The account chooser that the privacy sheet opens: no account to choose here, so none comes back. */
    public final void showAccountChooser(Activity activity, TokenCallback callback) {
        callback.onTokenFetchFailed(AuthErrorCode.no_user);
    }

    /** The sign-in page's redirect back into the app: no sign-in is under way, so it closes. */
    public final void m(Activity activity) {
        activity.finish();
    }
}
