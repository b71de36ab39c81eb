/*
 * Turns the error from a running-talk join into a join result. Login and access codes refresh the
 * session settings, then fetch the session details again. Registration-required and cancelled or
 * kicked-out codes succeed with a result that routes the caller elsewhere. Other known codes log
 * an analytics event and fail with a message. Any unlisted code fails with the server's own
 * message.
 */
package com.zoho.showtime.viewer.joinSession

import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.ErrorResponse
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import unnamed.AppGlobals
import unnamed.SessionJoinException as ErrorDetails
import unnamed.QuestionDatabase
import unnamed.SessionProcessData

internal suspend fun JoinSessionManager.handleRunningTalkErrorCoroutine(
    errorResponse: ErrorResponse?,
    sessionDetailsResponse: SessionDetailsResponse,
    processData: SessionProcessData
): Result<JoinSessionResult> {

    // A null response has no code to branch on, so it fails with an error built from defaults.
    errorResponse ?: return Result.failure(ErrorDetails())
    val errorCode = errorResponse.error.errorCode
    when (errorCode) {
        ErrorResponse.Codes.LOGIN_REQUIRED,
        ErrorResponse.Codes.UNAUTHORISED_ACCESS,
        ErrorResponse.Codes.ORG_PEOPLE_ONLY_ALLOWED -> {
            // The loading callback shows a temporary-disconnect message before the settings are
            // refreshed.
            loadingCallback(R.string.pex_disconnected_temporaily)

            // Retry is asked for the unauthorised and org-only codes but not for LOGIN_REQUIRED;
            // for example, LOGIN_REQUIRED gives shouldRetry = false.
            val shouldRetry = errorCode != ErrorResponse.Codes.LOGIN_REQUIRED
            val retryResult = updateSessionSettings(shouldUpdateCollabKey = true, shouldRetry = shouldRetry)
            // A failed refresh passes its own exception on, and a successful one leaves the result
            // to fetchSessionDetails.
            if (retryResult.isFailure) {
                return Result.failure(retryResult.exceptionOrNull()!!)
            }
            return fetchSessionDetails(sessionDetailsResponse, processData)
        }

        // Registration required counts as a success, so the caller gets the details response to
        // start registration.
        ErrorResponse.Codes.REGISTRATION_REQUIRED ->
            return Result.success(JoinSessionResult.RegistrationRequired(sessionDetailsResponse))
        ErrorResponse.Codes.REGISTRATION_CLOSED -> {
            // Each rejection code from here logs its own analytics event, then fails with a string
            // resource rather than the server message.
            AppGlobals.analytics.trackEvent("SessionJoinError-RegistrationClosed", null)
            return Result.failure(ErrorDetails(messageResId = R.string.registration_closed))
        }

        ErrorResponse.Codes.ATTENDEE_LIMIT_EXCEEDED -> {
            AppGlobals.analytics.trackEvent("SessionJoinError-AttendeeLimitExceeded", null)
            return Result.failure(ErrorDetails(messageResId = R.string.attendee_limit_exceeded_error))
        }

        ErrorResponse.Codes.JOIN_RESTRICTED -> {
            AppGlobals.analytics.trackEvent("SessionJoinError-JoinRestricted", null)
            return Result.failure(ErrorDetails(messageResId = R.string.join_restricted))
        }

        ErrorResponse.Codes.INVALID_SESSION -> {
            AppGlobals.analytics.trackEvent("SessionJoinError-InvalidSession", null)
            return Result.failure(ErrorDetails(messageResId = R.string.invalid_session))
        }

        ErrorResponse.Codes.SESSION_COMPLETED,
        ErrorResponse.Codes.TALK_COMPLETED -> {
            AppGlobals.analytics.trackEvent("SessionJoinError-RunningTalkCompleted", null)
            // For a completed session or talk, the stored registration keyed by this session id
            // and talk id is deleted before failing with the server's message.
            QuestionDatabase.getInstance().deleteRegisteredSessionForTalk(
                processData.sessionId,
                processData.talkId
            )
            return Result.failure(ErrorDetails(message = errorResponse.error.message))
        }

        // Registration or invitation cancelled, or kicked out by the presenter: open the session details
        ErrorResponse.Codes.SESSION_REGISTRATION_CANCELED_BY_ATTENDEE,
        ErrorResponse.Codes.SESSION_INVITATION_CANCELED_BY_PRESENTER,
        ErrorResponse.Codes.KICK_OUT_BY_PRESENTER ->
            return Result.success(JoinSessionResult.OpenSessionDetails(sessionDetailsResponse, processData))

        else ->
            return Result.failure(ErrorDetails(message = errorResponse.error.message))
    }
}
