/*
 * Adapts token-fetch callbacks to an OAuthLoginUtil.TokenResultCallback: initiation and failure
 * are only logged, while completion logs and then hands the token to the listener. Each log write
 * runs only when DebugFlags.loggingEnabled is set, and any exception from it is swallowed. As a
 * result, a failed fetch produces no listener call at all.
 */
package com.zoho.showtime.viewer.util.api;

import unnamed.AppGlobals;
import unnamed.AuthErrorCode;
import unnamed.AuthToken;
import unnamed.DebugFlags;
import unnamed.TokenCallback;

public final class TokenFetchCallback extends TokenCallback {

    public final OAuthLoginUtil.TokenResultCallback listener;

    public TokenFetchCallback(OAuthLoginUtil.TokenResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onTokenFetchInitiated() {
        OAuthLoginUtil instance = OAuthLoginUtil.instance;
        if (DebugFlags.loggingEnabled) {
            try {
                AppGlobals.analytics.logDebug("OAuthLoginUtil:" + System.identityHashCode(instance), "loadUrl :: onTokenFetchInitiated");
            } catch (Exception e) {
                // Logging failures are ignored
            }
        }
    }

    @Override
    public final void onTokenFetchFailed(AuthErrorCode errorCode) {
        OAuthLoginUtil instance = OAuthLoginUtil.instance;
        if (DebugFlags.loggingEnabled) {
            try {
                AppGlobals.analytics.logError(instance.getClass().getSimpleName() + ":" + System.identityHashCode(instance),
                        "loadUrl :: onTokenFetchFailed :: " + errorCode);
            } catch (Exception e) {
                // Logging failures are ignored
            }
        }
    }

    @Override
    public final void onTokenFetchComplete(AuthToken token) {
        OAuthLoginUtil instance = OAuthLoginUtil.instance;
        if (DebugFlags.loggingEnabled) {
            try {
                AppGlobals.analytics.logError("OAuthLoginUtil:" + System.identityHashCode(instance), "loadUrl :: onTokenFetchComplete");
            } catch (Exception e) {
                // Logging failures are ignored
            }
        }
        // Sits outside the try, so the listener still receives the token even if the log call
        // threw.
        this.listener.onTokenResult(token);
    }
}
