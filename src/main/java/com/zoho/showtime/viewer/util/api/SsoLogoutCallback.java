/*
 * Turns the outcome of a logout request into login events emitted on OAuthLoginUtil.loginEvents.
 * Success emits SSO_LOGOUT_SUCCESS and then stops analytics; failure emits SSO_LOGOUT_FAILURE.
 * Both first write an optional debug log tagged with the OAuthLoginUtil instance's identity hash
 * and ignore any logging exception.
 */
package com.zoho.showtime.viewer.util.api;

import com.zoho.accounts.zohoaccounts.g;

import unnamed.AppGlobals;
import unnamed.DebugFlags;

public final class SsoLogoutCallback implements g.b {

    // Logout succeeded
    @Override
    public final void b() {
        OAuthLoginUtil instance = OAuthLoginUtil.instance;
        if (DebugFlags.loggingEnabled) {
            try {
                AppGlobals.analytics.logDebug("OAuthLoginUtil:" + System.identityHashCode(instance), "logoutAndRemoveCurrentUser :: onLogoutSuccess");
            } catch (Exception e) {
                // Logging failures are ignored
            }
        }
        OAuthLoginUtil.LoginEvent loginEvent = OAuthLoginUtil.LoginEvent.SSO_LOGOUT_SUCCESS;
        // The event object is a static constant reused on every emit, so its payload is cleared
        // before this one.
        loginEvent.setPayload(null);
        OAuthLoginUtil.loginEvents.emit(loginEvent);
        // Analytics is stopped only on success, after the emit call.
        AppGlobals.analytics.onStop();
    }

    // Logout failed
    @Override
    public final void a() {
        OAuthLoginUtil instance = OAuthLoginUtil.instance;
        if (DebugFlags.loggingEnabled) {
            try {
                AppGlobals.analytics.logDebug("OAuthLoginUtil:" + System.identityHashCode(instance), "logoutAndRemoveCurrentUser :: onLogoutFailed");
            } catch (Exception e) {
                // Logging failures are ignored
            }
        }
        OAuthLoginUtil.LoginEvent loginEvent = OAuthLoginUtil.LoginEvent.SSO_LOGOUT_FAILURE;
        loginEvent.setPayload(null);
        OAuthLoginUtil.loginEvents.emit(loginEvent);
    }
}
