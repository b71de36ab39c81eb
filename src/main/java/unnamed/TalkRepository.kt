/*
 * Fetches one talk's session status from the server, using the talk id fixed at construction.
 */
package unnamed

import com.zoho.showtime.viewer.model.SessionStatus
import com.zoho.showtime.viewer.util.api.ApiUrls

/** The talk's state on the server. */
class TalkRepository(val talkId: String) {
    /**
     * Passes the version prefix and talkId to checkSessionStatus and returns its result unchanged.
     */
    suspend fun fetchStatus(): SessionStatus =
        RetrofitClientProvider.getEndPointService().checkSessionStatus(ApiUrls.INSTANCE.versionPrefix, talkId)
}
