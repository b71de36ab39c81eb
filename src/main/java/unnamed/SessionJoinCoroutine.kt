/*
 * Runs the join steps for a session in the caller's scope. It waits for the Pex connection on the
 * IO dispatcher while a sibling coroutine fetches handouts, then passes on to the join manager's
 * audience registration only when the wait returned true. A false result, or an exception from the
 * wait, is logged and returns a failed Result holding SessionJoinException.
 */
package unnamed

import com.zoho.showtime.viewer.joinSession.JoinSessionResult
import com.zoho.showtime.viewer.joinSession.JoinSessionManager
import com.zoho.showtime.viewer.model.AudiencePresenterInfo
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DebugFlags.isLogEnabled

suspend fun CoroutineScope.sessionJoinCoroutine(
    joinManager: JoinSessionManager,
    sessionDetails: SessionDetailsResponse,
    participantState: SessionProcessData,
    presenterInfo: AudiencePresenterInfo
): Result<JoinSessionResult> {
    val waitForPexConnectionTask = async {
        withContext(Dispatchers.IO) {
            joinManager.waitForPexConnection()
        }
    }
    // The handouts fetch is launched in the receiver scope and never awaited, so the join result
    // does not wait for it.
    launch {
        val talk = presenterInfo.talk.first()
        val status = presenterInfo.runningTalk.status
        HandoutsRepository(talk.sessionId, talk.talkId).fetchHandouts(status)
    }

    // Any non-cancellation error from the wait becomes null; cancellation is rethrown so a
    // cancelled scope is not reported as a join error.
    val isPexConnected: Boolean? = try {
        waitForPexConnectionTask.await()
    } catch (error: Exception) {
        if (error is CancellationException) {
            throw error
        }
        analytics.logException(error, null, null)
        error.printStackTraceIfDebug()
        null
    }
    // Both false and null count as a failed connection.
    if (isPexConnected != true) {
        if (isLogEnabled) {
            try {
                analytics.info(
                    "${javaClass.simpleName}:${System.identityHashCode(this)}",
                    "onSessionDetailsFetchFinished waitForPexConnection returned false, failing join session."
                )
            } catch (e: Exception) {
                // logging failures are ignored
            }
        }
        analytics.trackEvent("SessionJoinError-PexError", null)
        return Result.failure(SessionJoinException())
    }
    // The registration result is returned as it is.
    return joinManager.handleAudienceRegistration(sessionDetails, participantState, presenterInfo)
}
