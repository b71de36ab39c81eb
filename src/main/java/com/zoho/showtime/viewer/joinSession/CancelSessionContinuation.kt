/*
 * Builds the cancellation endpoint from the base URL and a formatted resource template, posts a
 * fixed payload, and parses the reply into a RegistrationCancelResponse. The parsed response then
 * picks the outcome. A 200 code drops the locally stored registration when the member status is
 * -3. Any other code with an error object is handed to GeneralErrorHandler on the main dispatcher
 * before returning. Each branch also sends an analytics event, with the error attached when one
 * exists.
 */
package com.zoho.showtime.viewer.joinSession

import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.userinfo.RegistrationCancelResponse
import com.zoho.showtime.viewer.model.userinfo.SessionMember
import com.zoho.showtime.viewer.util.api.ApiUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppGlobals
import unnamed.DebugFlags as AppLogger
import unnamed.NetworkAPIUtility as InVisionAPI
import unnamed.QuestionDatabase
import unnamed.SessionJoinException
import unnamed.SessionProcessData
import unnamed.GeneralErrorHandler

/**
 * Cancels the viewer's registration for a session. Every outcome, a successful
 * cancellation included, is returned as a failure carrying the message to show.
 */
class CancelSessionContinuation(
    private val sessionId: String,
    private val manager: JoinSessionManager,
    private val sessionProcessData: SessionProcessData
) {
    /**
     * The request and parsing run on whichever dispatcher the caller uses; only the error handler
     * below is switched to Dispatchers.Main.
     */
    suspend fun invokeSuspend(): Result<JoinSessionResult> {
        // The path template receives the viewer prefix first and sessionId second as format
        // arguments, and is appended to the base showtime URL.
        val url = java.lang.StringBuilder(ApiUrls.showtimeUrl).apply {
            append(
                java.lang.String.format(
                    ApiUrls.INSTANCE.getResourceString(R.string.registration_cancellation_url),
                    ApiUrls.INSTANCE.getViewerPrefix(),
                    sessionId
                )
            )
        }.toString()

        AppLogger.debug(ApiUrls.TAG, "cancelRegistrationUrl:$url")
        val payload = ApiUrls.INSTANCE.getResourceString(R.string.registration_cancellation_params)
        AppLogger.debug(ApiUrls.TAG, "payload:$payload")
        val resp = InVisionAPI.getResponseForUrlWithData(url, payload)
        AppLogger.debug(ApiUrls.TAG, "cancelRegistration res:$resp")

        val registrationCancelResponse: RegistrationCancelResponse? =
            ApiUrls.parseResponse(resp, RegistrationCancelResponse::class.java)
        // The branch below tests responseCode on the parsed object, so the code held on
        // ApiUrls.INSTANCE is copied onto it first; a null parse skips the copy.
        registrationCancelResponse?.setResponseCode(ApiUrls.INSTANCE.responseCode)

        // A body that could not be parsed ends in a SessionJoinException with no message or
        // resource id.
        if (registrationCancelResponse == null) {
            AppGlobals.analytics
                .trackEvent("SessionJoinError-CancelRegistrationError", null)
            return Result.failure(SessionJoinException())
        }

        if (registrationCancelResponse.responseCode == 200) {
            AppGlobals.analytics
                .trackEvent("SessionJoinError-CancelRegistrationSuccess", null)
            val sessionMember: SessionMember? = registrationCancelResponse.getSessionMember()
            // The local registered-session row for the member's session and talk is deleted only
            // when a member is present with status -3; otherwise local data is left as it is.
            if (sessionMember != null && sessionMember.status == -3) {
                QuestionDatabase.getInstance().deleteRegisteredSessionForTalk(sessionMember.sessionId, sessionMember.talkId)
            }
            return Result.failure(SessionJoinException(messageResId = R.string.registration_attendee_cancelled))
        } else {
            val error = registrationCancelResponse.error
            // A non-200 reply without an error object has no server message to show, so it falls
            // back to the default exception, as an unparsed body does.
            if (error == null) {
                AppGlobals.analytics
                    .trackEvent("SessionJoinError-CancelRegistrationError", null)
                return Result.failure(SessionJoinException())
            }

            // The error's string form becomes the "error" attribute of the analytics event.
            val attrs = hashMapOf(Pair("error", error.toString()))
            AppGlobals.analytics
                .trackEvent("SessionJoinError-CancelRegistrationError", attrs)
            // The handler gets the response and sessionProcessData, with null as its third
            // argument, and is awaited before the failure below is returned.
            withContext(Dispatchers.Main) {
                GeneralErrorHandler(
                    registrationCancelResponse,
                    sessionProcessData, null
                ).invokeSuspend(Unit)
            }

            return Result.failure(SessionJoinException(registrationCancelResponse.error.message))
        }
    }
}
