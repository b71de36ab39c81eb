/*
 * Entry screen for a login redirect. It logs the incoming intent, then branches on
 * ClientPortalAuth.loggedIn. When logged in, it hands itself to the shared d instance. Otherwise
 * it posts a LOGIN_INITIATED event with no payload to the login event stream and passes itself to
 * g.
 */
package com.zoho.showtime.viewer.activity.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zoho.accounts.clientframework.d;
import com.zoho.accounts.zohoaccounts.g;
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil;

import unnamed.ClientPortalAuth;
import unnamed.DebugFlags;
import unnamed.StringBuilderFactory;

public class LoginRedirectActivity extends Activity {
    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugFlags.debug("LoginRedirectActivity", StringBuilderFactory.newBuilder("intent = ").append(getIntent()).toString());
        if (ClientPortalAuth.loggedIn) {
            Context appContext = getApplicationContext();
            // d.instance is filled from the application context only while it is still null, so
            // the K0 call below never runs on a null field.
            if (d.instance == null) {
                d.instance = d.H0(appContext);
            }
            d.instance.K0(this);
            return;
        }
        OAuthLoginUtil.LoginEvent loginEvent = OAuthLoginUtil.LoginEvent.LOGIN_INITIATED;
        // The event is a shared enum constant, so any payload left from an earlier post is cleared
        // before posting.
        loginEvent.setPayload(null);
        OAuthLoginUtil.loginEvents.post(loginEvent);
        g.f(this).m(this);
    }
}
