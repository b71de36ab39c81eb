package unnamed

import com.zoho.showtime.viewer.joinSession.JoinSessionActivity
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse

class JoinSessionOpenAgainTask(
    private val activity: JoinSessionActivity,
    private val response: SessionDetailsResponse,
) {
    suspend fun run() {
        run {
            val request = JoinSessionActivity.buildJoinRequest(activity, null)

            val extraParams = getSessionDetailsString(response)

            // Only extraParams is replaced, with the session details from response; every other
            // field stays as buildJoinRequest built it.
            val newRequest = request.copy(extraParams = extraParams)
            JoinSessionActivity.processJoinRequest(activity, newRequest)
        }
    }
}
