/*
 * Receives the three token-fetch callbacks and turns them into login events and the result of the
 * login suspended in ShowOAuthLoginCoroutine. Initiation only publishes LOGIN_INITIATED.
 * Completion launches OAuthPostLoginCoroutine in the given scope without waiting for it, then
 * resumes the continuation with Unit. Failure publishes SSO_LOGIN_FAILURE and, unless the flag is
 * already set, resumes the continuation with an AuthException. The completed flag is shared by
 * both result paths.
 */
package com.zoho.showtime.viewer.util.api

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.TokenCallback as AbstractStructDecoder
import unnamed.AuthToken as AccessTokenResponse
import unnamed.AppGlobals
import unnamed.AuthErrorCode
import unnamed.AuthException
import unnamed.DebugFlags

internal class OAuthTokenCallback(
    private val continuation: Continuation<Unit>,
    private val scope: CoroutineScope,
    private val context: Context) : AbstractStructDecoder() {
    // Keeps a failure from resuming the continuation a second time
    private var completed = false
    override fun onTokenFetchComplete(response: AccessTokenResponse?) {
        // Used only for logging; the post-login step receives the whole response, even a null one.
        val oAuthToken = response?.token
        if (DebugFlags.isEnabled)
            try {
                AppGlobals.analytics.logInfo(
                    "${OAuthLoginUtil.instance.javaClass.simpleName
                    }:${System.identityHashCode(OAuthLoginUtil.instance)
                    }",
                    "onTokenFetchComplete :: $response"
                )
            } catch (ignored: Exception) {
            }
        if (DebugFlags.isEnabled)
            try {
                AppGlobals.analytics.logInfo(
                    "${OAuthLoginUtil.instance.javaClass.simpleName
                    }:${System.identityHashCode(OAuthLoginUtil.instance)
                    }",
                    "oAuthToken :: $oAuthToken"
                )
            } catch (ignored: Exception) {
            }
        // Launched, not awaited, so the login caller resumes without waiting for the user to be
        // saved or for the success event.
        scope.launch {
            OAuthPostLoginCoroutine(context, response).invoke()
        }
        continuation.resume(Unit)
        completed = true
    }

    override fun onTokenFetchFailed(error: AuthErrorCode?) {
        if (DebugFlags.isEnabled)
            try {
                AppGlobals.analytics.logInfo(
                    "${OAuthLoginUtil.instance.javaClass.simpleName
                    }:${System.identityHashCode(OAuthLoginUtil.instance)
                    }",
                    "onTokenFetchFailed :: ${error?.message
                    }, code = ${error?.name}"
                )
            } catch (ignored: Exception) {
            }
        OAuthLoginUtil.loginEvents.onNext(
            OAuthLoginUtil.LoginEvent.SSO_LOGIN_FAILURE.apply {
                payload = error
                // The event carries the error code as payload and a plain Exception built from its
                // message. With a null error, the payload is null and the Exception has a null
                // message.
                this.error = Exception(error?.message)
            }
        )
        // A failure after success still publishes the failure event but leaves the continuation
        // alone, because resuming it a second time would throw.
        if (!completed) {
            continuation.resumeWithException(AuthException(error))
            completed = true
        }
    }

    override fun onTokenFetchInitiated() {
        if (DebugFlags.isEnabled)
            try {
                AppGlobals.analytics.logInfo(
                    "${OAuthLoginUtil.instance.javaClass.simpleName
                    }:${System.identityHashCode(OAuthLoginUtil.instance)
                    }",
                    "onTokenFetchInitiated :: "
                )
            } catch (ignored: Exception) {
            }
        OAuthLoginUtil.loginEvents.onNext(
            OAuthLoginUtil.LoginEvent.LOGIN_INITIATED.apply {
                payload = null
            }
        )
    }
}
