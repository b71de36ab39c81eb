/*
 * Fetches the running talk for a session and turns the outcome into a join result. It shows a
 * loading message, loads the stored password for the session id, and calls the running-session
 * endpoint. Presenter info then goes to the session manager for processing, and a readable error
 * goes to its error handler.
 */
package unnamed

import unnamed.SessionJoinException as SessionException
import com.zoho.showtime.viewer.joinSession.JoinSessionResult
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.joinSession.JoinSessionManager
import com.zoho.showtime.viewer.model.AudiencePresenterInfo
import com.zoho.showtime.viewer.model.ErrorResponse
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import com.zoho.showtime.viewer.room.ViewerDataBase
import java.util.concurrent.CancellationException

class FetchRunningTalkAndProceed(
    private val sessionDetails: SessionDetailsResponse,
    private val sessionManager: JoinSessionManager,
    private val talkRequest: SessionProcessData
) {
    suspend operator fun invoke(): Result<JoinSessionResult> {
        // On-demand sessions get a different loading message than live ones.
        if (sessionDetails.isOnDemandSession) {
            sessionManager.loadingCallback(R.string.session_details_fetching)
        } else {
            sessionManager.loadingCallback(R.string.join_by_fetching)
        }
        val usId = talkRequest.sessionId
        val authHash = ViewerDataBase.getInstance().getSessionPasswordDao().load(usId)
        val presenterInfo: AudiencePresenterInfo = try {
            RetrofitClientProvider.getEndPointService().getRunningSession(
                sessionId = usId,
                password = authHash
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of being turned into a
            // session error.
            if (e is CancellationException) {
                throw e
            }
            // If no error response can be read from the exception, the result is a failure holding
            // a new SessionException.
            val parsedResponse: ErrorResponse = e.getErrorResponse() ?: return Result.failure(SessionException())
            return sessionManager.handleSessionError(sessionDetails, talkRequest, parsedResponse)
        }
        return sessionManager.processRunningTalkResponse(sessionDetails, talkRequest, presenterInfo)
    }
}
