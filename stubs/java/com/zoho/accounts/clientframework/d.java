// Stand-in for the client-portal accounts SDK's client (d in the app; ClientPortalAuth calls it
// AccountsClient): sign-in to an organisation's portal. Sign-in is not rebuilt: no portal is signed
// in until a test calls signIn(portalId, token); then its token is handed out and logout forgets it.
// A login screen asked for reports no user to its callback.
package com.zoho.accounts.clientframework;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import unnamed.AuthErrorCode;
import unnamed.AuthToken;
import unnamed.SignOutListener;
import unnamed.TokenCallback;

public class d {

    /** The shared client, as the app keeps it. */
    public static d instance;

    /** The shared client that H0 makes on first use; its settings are r, s and t. */
    public static d w;

    /** The application context. */
    public Context q;

    /** The accounts server's base URL and the app's redirect URI. */
    public String u;
    public String v;

    /** The client id, the portal id and the scopes asked for. */
    public String r;
    public String s;
    public String t;

    private final Map<String, String> tokens = new HashMap<>();

    d(Context context) {
        this.q = context;
    }

    public static d H0(Context context) {
        if (w == null) {
            w = new d(context.getApplicationContext());
        }
        return w;
    }

    /** Tests only: signs the user in to the portal with the given access token. */
    public final synchronized void signIn(String portalId, String accessToken) {
        tokens.put(portalId, accessToken);
    }

    /** Whether the user is signed in to the portal. */
    public final synchronized boolean s0(String portalId) {
        return tokens.containsKey(portalId);
    }

    /** The portal's token, or null when nobody is signed in to it. */
    public final synchronized AuthToken fetchToken(String portalId) {
        String token = tokens.get(portalId);
        return token != null ? new AuthToken(token, -1L) : null;
    }

    /** Hands the portal's token to the callback, or no_user when nobody is signed in to the portal. */
    public final void J0(String portalId, TokenCallback callback) {
        AuthToken token = fetchToken(portalId);
        callback.onTokenFetchInitiated();
        if (token != null) {
            callback.onTokenFetchComplete(token);
        } else {
            callback.onTokenFetchFailed(AuthErrorCode.no_user);
        }
    }

    /** The login screen: no sign-in service here, so no user comes back. */
    public final void L0(Context context, TokenCallback callback, Map<String, String> params) {
        callback.onTokenFetchInitiated();
        callback.onTokenFetchFailed(AuthErrorCode.no_user);
    }

    /** The portal login page's redirect back into the app: no portal login is under way, so it closes. */
    public final void K0(Activity activity) {
        activity.finish();
    }

    /** Signs the user out of the portal: its token is revoked (forgotten) and the listener told. */
    public final void logout(String portalId, SignOutListener listener) {
        String token;
        synchronized (this) {
            token = tokens.remove(portalId);
        }
        if (token != null) {
            listener.onLogoutSuccess();
        } else {
            listener.onLogoutFailed();
        }
    }
}
