// Stand-in for the accounts SDK's core as the app's own files call it (g: the signed-in user, their
// OAuth token, sign-in and sign-out; the SDK's files call the same object TokenStore, whose members
// these short names stand for). Sign-in is not rebuilt: nobody is signed in until a test calls
// signIn; a sign-in screen asked for signs in only the user a test named (signInOnScreen), else it
// reports no user to its callback, as a redirect does.
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import kotlin.coroutines.Continuation;

import unnamed.AuthErrorCode;
import unnamed.AuthToken;
import unnamed.TokenCallback;

public abstract class g extends TokenStore {

    /** The shared instance, made on first use by h.f.a(context). */
    public static g b;

    /** g.a.a(context): the shared instance. */
    public static final a a = new a();

    public static final class a {
        public final g a(Context context) {
            if (g.b == null) {
                g.b = new h(context.getApplicationContext());
            }
            TokenStore.instance = g.b;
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

    protected g(Context context) {
        super(context);
    }

    /** The signed-in user, or null. */
    public final j e() {
        return j.of(getCurrentUser());
    }

    /** Whether a user is signed in. */
    public final boolean q() {
        return isSignedIn();
    }

    /** Whether the signed-in user's data center is China's. */
    public final boolean p() {
        j user = e();
        return user != null && "cn".equals(user.p);
    }

    /** Points the sign-in at the China data center: there is no sign-in service here to point. */
    public final void o() {
    }

    /** Called once at the app's start: the signed-in user stays as the database holds them. */
    public final void n() {
        syncAccounts();
    }

    /** Signs the user out. */
    public final void t(b callback) {
        removeCurrentUser();
        callback.b();
    }

    /** Whether the user's session was ended elsewhere: it ends only through t() here. */
    public final void b(j user, LogoutCheckCallback callback) {
        callback.onResult(!user.equals(getCurrentUser()));
    }

    /** Hands the user's token to the callback (c: with more scopes, i and k: as it is). */
    public final void c(TokenCallback callback) {
        k(callback);
    }

    public final void i(TokenCallback callback) {
        k(callback);
    }

    public final void k(TokenCallback callback) {
        AppUser user = getCurrentUser();
        if (user != null) {
            fetchToken(user, callback);
        } else {
            callback.onTokenFetchInitiated();
            callback.onTokenFetchFailed(AuthErrorCode.no_user);
        }
    }

    /** The user's token (suspend fun h(user): AuthToken?), null for anyone but the signed-in user. */
    public final Object h(j user, Continuation<? super AuthToken> continuation) {
        return user != null && user.equals(getCurrentUser()) ? fetchToken(user) : null;
    }

    /** The sign-in screen (u), and the sign-in and sign-up screens (v, K). */
    public final void u(Activity activity, TokenCallback callback, Map<String, String> params) {
        signIn(activity, callback, params);
    }

    public final void v(Context context, TokenCallback callback, Map<String, String> params) {
        signIn(context, callback, params);
    }

    public final void K(Context context, TokenCallback callback, String body, Map<String, String> params, String link) {
        signIn(context, callback, params);
    }

    /** The account chooser that the privacy sheet opens: the SDK's chooser sheet over the stored accounts. */
    public final void showAccountChooser(androidx.appcompat.app.AppCompatActivity activity, TokenCallback callback) {
        unnamed.AccountChooserSheet.Companion.newInstance(callback, unnamed.PreferenceHelper.toMap(unnamed.PreferenceHelper.getValue(activity, "login_params")))
                .show(activity.getSupportFragmentManager(), "");
    }

    /** The sign-in page's redirect back into the app. */
    public final void m(Activity activity) {
        processRedirect(activity);
    }
}
