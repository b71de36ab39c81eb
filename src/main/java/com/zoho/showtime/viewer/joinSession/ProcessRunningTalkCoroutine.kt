/*
 * Finishes joining a running talk from the audience and presenter info response. It first stores
 * the first audience's member id and records, then fetches the talk's integration properties into
 * the shared TalkDetails instance. After that, the talk status and a running-talk check pick the
 * outcome: open session details, take the pending path, fail with a message, or hand off to an
 * audience handler. The shared ViewerSessionManager and TalkDetails state is written before any of
 * these branches return.
 */
package com.zoho.showtime.viewer.joinSession

import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.AudiencePresenterInfo
import com.zoho.showtime.viewer.model.IntegPropDetails
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import unnamed.ViewerSessionManager
import unnamed.AppGlobals
import unnamed.RunningTalkValidityCheck
import unnamed.SessionJoinException as ErrorDetails
import unnamed.RetrofitClientProvider as RetrofitClient
import unnamed.SessionProcessData

internal suspend fun JoinSessionManager.processRunningTalkCoroutine(
    response: AudiencePresenterInfo,
    sessionDetailsResponse: SessionDetailsResponse,
    processData: SessionProcessData
): Result<JoinSessionResult> {
    // Only the first audience entry is used, so a null or empty list leaves audience null and
    // skips the member-id saving.
    val audience = response.audiences?.firstOrNull()
    audience?.let {
        // The encrypted member id becomes the guest audience id on the details response before the
        // recurring talk is saved.
        it.encryptedSessionMemberId?.let { memberShipID ->
            sessionDetailsResponse.guestAudienceId = memberShipID
            ViewerSessionManager.INSTANCE.saveRecurringTalk(
                sessionDetailsResponse,
                processData.zaid,
                processData.sessionId,
                it.talkId
            )
            val session = sessionDetailsResponse.session!!
            saveAudienceRecord(
                session.sessionId,
                memberShipID,
                session.scheduledEndTime,
                session.zaid ?: sessionDetailsResponse.zaid!!
            )
        }
    }

    TalkDetails.saveAudiencePresenterInfo(response)
    val talkId = sessionDetailsResponse.talk?.talkId!!
    val integPropDetails: IntegPropDetails =
        try {
            RetrofitClient.getEndPointService()
                .getIntegrationProperties(talkId = talkId)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine cancels normally instead of returning a
            // failed Result, while any other exception becomes the failure.
            if (e is CancellationException) throw e
            return Result.failure(e)
        }

    // The shared details response is set only when empty, so an existing one keeps its data and
    // just gets the new integration properties.
    if (TalkDetails.INSTANCE.talkDetailsResponse == null) {
        TalkDetails.INSTANCE.talkDetailsResponse = sessionDetailsResponse
    }
    TalkDetails.INSTANCE.talkDetailsResponse?.integPropDetails = integPropDetails

    val talk = response.talk?.firstOrNull()
    // A session with no talk opens the session details instead of continuing the join.
    if (response.session != null && talk == null) {
        return Result.success(JoinSessionResult.OpenSessionDetails(sessionDetailsResponse, processData))
    }

    ViewerSessionManager.INSTANCE.saveTalkConnectionDetails(AppGlobals.getAppContext(), response)

    val statusCode = talk!!.status
    // Talk status 1 or any value of 5 or more takes the pending-audience path; for example, 5 or 7
    // go there, while 2 to 4 continue.
    if (statusCode == 1 || statusCode >= 5) {
        return handleAudiencePending(sessionDetailsResponse, processData, response)
    }

    // The check runs on the Default dispatcher, and a true result fails the join with the no-reply
    // message.
    val isSamePresenter = withContext(Dispatchers.Default) {
        RunningTalkValidityCheck(
            response.runningTalk,
            talk, null
        ).invokeSuspend(Unit) as Boolean
    }
    if (isSamePresenter) {
        return Result.failure(ErrorDetails(messageResId = R.string.server_no_reply))
    }

    // A running talk whose status is 1 fails with the presentation-scheduled message.
    if (response.runningTalk!!.status == 1) {
        return Result.failure(ErrorDetails(messageResId = R.string.presentation_scheduled))
    }

    // The audience record is saved again when the audience has an id, passing its encrypted member
    // id as is.
    if (audience?.audienceId != null) {
        val session = sessionDetailsResponse.session!!
        saveAudienceRecord(
            session.sessionId,
            audience.encryptedSessionMemberId,
            session.scheduledEndTime,
            session.zaid ?: sessionDetailsResponse.zaid!!
        )
    }

    // An audience flagged active in another application goes to processAudience; otherwise
    // handleAudienceInfo decides the result.
    return if (audience != null && audience.isActiveInOtherApplication) {
        processAudience(sessionDetailsResponse, processData, response, audience)
    } else {
        handleAudienceInfo(sessionDetailsResponse, processData, response)
    }
}
