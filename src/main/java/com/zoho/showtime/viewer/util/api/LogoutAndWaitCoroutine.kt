/*
 * Logs the user out and suspends until the outcome is known, returning true on success and false
 * on failure. When q() returns false, it publishes a logout-success event at once and returns
 * true. Otherwise it passes a LogoutCallback to g.b.t and waits for that callback to resume it.
 */
package com.zoho.showtime.viewer.util.api

import android.content.Context
import com.zoho.accounts.zohoaccounts.g
import com.zoho.accounts.zohoaccounts.h
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.suspendCoroutine
import unnamed.AppGlobals
import unnamed.DebugFlags

internal class LogoutAndWaitCoroutine(private val context: Context) {
    suspend operator fun CoroutineScope.invoke(): Boolean {
        // Create the SDK instance on first use
        if (g.b == null)
            g.b = h.f.a(context)

        val tokenStore = g.b!!
        if (!tokenStore.q()) {
            if (DebugFlags.isEnabled)
                try {
                    AppGlobals.analytics.logError(
                        "${this.javaClass.simpleName
                        }:${System.identityHashCode(this)
                        }",
                        "IAMOAuth2SDK isUserSignedIn = false"
                    )
                } catch (ignored: Exception) {
                }
            OAuthLoginUtil.loginEvents.onNext(
                OAuthLoginUtil.LoginEvent.SSO_LOGOUT_SUCCESS.apply {
                    payload = null
                }
            )
            return true
        }

        // Resumes only when LogoutCallback's a() or b() is called; if neither is ever called,
        // invoke never returns.
        return suspendCoroutine {
            if (g.b == null)
                g.b = h.f.a(context)
            g.b!!.t(LogoutCallback(it))
        }
    }
}
