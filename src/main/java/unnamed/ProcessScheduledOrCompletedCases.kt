/*
 * Handles a session whose first talk is scheduled, completed or orphaned. A scheduled talk waits
 * for the Pex connection and then registers the audience. Completed or orphaned talks remove the
 * session and fail with a message. Any other status is treated as a caller error.
 */
package unnamed

import com.zoho.showtime.viewer.joinSession.JoinSessionResult
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.joinSession.JoinSessionManager
import com.zoho.showtime.viewer.model.AudiencePresenterInfo
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import kotlinx.coroutines.coroutineScope
import unnamed.SessionJoinException as ErrorResponse

internal suspend fun processScheduledOrCompletedCases(
    audiencePresenterInfo: AudiencePresenterInfo,
    joinSessionManager: JoinSessionManager,
    response: SessionDetailsResponse,
    processData: SessionProcessData
): Result<JoinSessionResult> = coroutineScope {
    val talk = audiencePresenterInfo.talk.first()
    when {
        // scheduled
        talk.status == 1 -> {
            // If the connection is not established, the join fails before any registration is
            // attempted.
            val isJoined = joinSessionManager.waitForPexConnection()

            if (!isJoined) {
                // Debug logging is guarded so that an error while logging cannot replace the
                // failure result below.
                try {
                    if (DebugFlags.isDebug) {
                        AppGlobals.analytics.logError(
                            this::class.java.simpleName + ":" + System.identityHashCode(this),
                            "onSessionDetailsFetchFinished waitForPexConnection returned false, failing join session."
                        )
                    }
                } catch (e: Exception) {
                    // ignore
                }
                AppGlobals.analytics.trackEvent("SessionJoinError-PexError")
                return@coroutineScope Result.failure(ErrorResponse())
            }

            // The result of this registration call becomes the returned Result for a scheduled
            // talk.
            joinSessionManager.handleAudienceRegistration(
                response,
                processData,
                audiencePresenterInfo
            )
        }

        // completed (5) or orphaned
        talk.status >= 5 -> {
            // The local session is removed before the failure is reported, so it is not retried as
            // a live talk.
            SessionRemover.remove(
                talk.sessionId, talk.talkId, false
            )
            AppGlobals.analytics.trackEvent(
                "SessionJoinError-RunningTalkCompleted",
                hashMapOf(
                    "runningTalkStatus" to audiencePresenterInfo.runningTalk.statusString,
                )
            )
            // Only status 5 counts as completed. Higher values, such as 6, get the orphaned
            // message.
            val errorMessage =
                if (talk.status == 5) R.string.talk_completed else R.string.talk_orphaned
            Result.failure(
                ErrorResponse(
                    messageResId = errorMessage,
                )
            )
        }

        else -> {
            // Statuses below 5 other than 1 reach this branch and throw instead of returning a
            // failure.
            throw IllegalStateException("Don't call this method if session is not scheduled or not completed/orphaned.")
        }
    }
}
