/*
 * Turns a callback-style logout result back into a suspended coroutine. Both a() and b() log when
 * debugging is on, publish a logout event with a null payload and then resume the continuation.
 * Resuming a continuation twice throws, so each instance may see only one of these calls.
 */
package com.zoho.showtime.viewer.util.api

import com.zoho.accounts.zohoaccounts.g
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.AppGlobals
import unnamed.DebugFlags

internal class LogoutCallback(private val continuation: Continuation<Boolean>)
    : g.b {
    /**
     * Failure path: the value the caller awaits becomes false.
     */
    override fun a() {
        if (DebugFlags.isEnabled)
            try {
                AppGlobals.analytics.logInfo(
                    "${OAuthLoginUtil.instance.javaClass.simpleName
                    }:${System.identityHashCode(OAuthLoginUtil.instance)
                    }",
                    "logoutAndRemoveCurrentUser :: onLogoutFailed"
                )
            } catch (ignored: Exception) {
            }
        OAuthLoginUtil.loginEvents.onNext(
            OAuthLoginUtil.LoginEvent.SSO_LOGOUT_FAILURE.apply {
                payload = null
            }
        )
        continuation.resume(false)
    }

    override fun b() {
        if (DebugFlags.isEnabled)
            try {
                AppGlobals.analytics.logInfo(
                    "${OAuthLoginUtil.instance.javaClass.simpleName
                    }:${System.identityHashCode(OAuthLoginUtil.instance)
                    }",
                    "logoutAndRemoveCurrentUser :: onLogoutSuccess"
                )
            } catch (ignored: Exception) {
            }
        OAuthLoginUtil.loginEvents.onNext(
            OAuthLoginUtil.LoginEvent.SSO_LOGOUT_SUCCESS.apply {
                payload = null
            }
        )
        // Only the success path calls onStop. It runs after the event is published and before the
        // caller resumes.
        AppGlobals.analytics.onStop()
        continuation.resume(true)
    }
}
