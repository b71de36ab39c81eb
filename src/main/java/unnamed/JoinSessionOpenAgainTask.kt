package unnamed

import com.zoho.showtime.viewer.joinSession.JoinSessionActivity
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse

class JoinSessionOpenAgainTask(
    private val activity: JoinSessionActivity,
    private val response: SessionDetailsResponse,
) {
    suspend fun run() {
        run {
            val request = activity.buildJoinRequest(null)

            val extraParams = getSessionDetailsString(response)

            // Only extraParams is replaced, with the session details from response; every other
            // field stays as buildJoinRequest built it.
            val newRequest = request.copy(sessionJson = extraParams)
            with(JoinSessionActivity) { activity.processJoinRequest(newRequest) }
        }
    }
}

/**
 * The session details as the json that a join request carries (read back by ParseSessionJson).
 */
fun getSessionDetailsString(response: SessionDetailsResponse): String = GsonHolder.toJson(response)
