/*
 * Finishes a successful OAuth login. It reads the user from g.b.e(), stores it and syncs DCL data
 * through OAuthLoginUtil, then publishes SSO_LOGIN_SUCCESS carrying the token response.
 * OAuthTokenCallback launches it after a completed token fetch and does not wait for it. Each
 * debug log is wrapped in try/catch, so an exception while logging does not stop the login steps.
 */
package com.zoho.showtime.viewer.util.api

import android.content.Context
import com.zoho.accounts.zohoaccounts.g
import com.zoho.accounts.zohoaccounts.h
import unnamed.AuthToken as AccessTokenResponse
import unnamed.AppGlobals
import unnamed.DebugFlags

internal class OAuthPostLoginCoroutine(
    private val context: Context,
    private val response: AccessTokenResponse?
) {
    suspend operator fun invoke() {
        if (g.b == null)
            g.b = h.f.a(context)

        val currentUser = g.b!!.e()
        // Saving the user and syncing come before the success event is published.
        OAuthLoginUtil.instance.saveUserData(currentUser)
        OAuthLoginUtil.syncDclData(context)
        if (DebugFlags.isEnabled)
            try {
                AppGlobals.analytics.logError(
                    "${OAuthLoginUtil.instance.javaClass.simpleName
                    }:${System.identityHashCode(OAuthLoginUtil.instance)
                    }",
                    "APIUtility.initServer & PEXUtility.freshStartPex not called from onTokenFetchComplete :: onPostLoginSuccess :: ${
                    context.javaClass.simpleName}"
                )
            } catch (ignored: Exception) {
            }
        if (DebugFlags.isEnabled)
            try {
                AppGlobals.analytics.logInfo(
                    "${OAuthLoginUtil.instance.javaClass.simpleName
                    }:${System.identityHashCode(OAuthLoginUtil.instance)
                    }",
                    "currentUser = ${currentUser}"
                )
            } catch (ignored: Exception) {
            }
        OAuthLoginUtil.loginEvents.onNext(
            OAuthLoginUtil.LoginEvent.SSO_LOGIN_SUCCESS.apply {
                // Payload can be null, because the token callback may pass a null response.
                payload = response
            }
        )
        if (DebugFlags.isEnabled)
            try {
                AppGlobals.analytics.logInfo(
                    "${OAuthLoginUtil.instance.javaClass.simpleName
                    }:${System.identityHashCode(OAuthLoginUtil.instance)
                    }",
                    "getLoginStatusSubject()?.onNext(OAuthLoginStatus.SSO_LOGIN_SUCCESS)"
                )
            } catch (ignored: Exception) {

            }
    }
}
