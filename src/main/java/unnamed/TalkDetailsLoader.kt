/*
 * Gets a talk's session details, preferring the database copy and falling back to a network fetch.
 * A fetched result is then cached through the shared helper.
 */
package unnamed

import com.zoho.showtime.viewer.activity.engage.SessionEvaluationActivity
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse

class TalkDetailsLoader(
    private val activity: SessionEvaluationActivity
) {
    suspend fun load(): SessionDetailsResponse? {

        val storedTalkDetails = QuestionDatabase.getInstance()
            .getSessionDetails(activity.sessionId, activity.talkId)

        // A stored row without an audience counts as incomplete and triggers a refetch.
        return if (storedTalkDetails?.audience != null) {
            storedTalkDetails
        } else {
            NetworkAPIUtility.fetchSessionDetails(
                activity.sessionId!!,
                activity.talkId
            ).getOrNull().apply {
                // The stored guest audience id is carried into the fresh response. It is null when
                // nothing was stored.
                this?.guestAudienceId = storedTalkDetails?.guestAudienceId
                cacheSessionDetails(
                    this,
                    activity.talkId,
                    true
                )
            }
        }
    }
}

/** Stores fetched session details as the join stores its talk's (ViewerSessionManager.saveRegisteredTalk); a failed fetch stores nothing. */
fun cacheSessionDetails(details: SessionDetailsResponse?, talkId: String?, validData: Boolean) {
    details ?: return
    ViewerSessionManager.INSTANCE.saveRegisteredTalk(details, details.zaid, details.session?.sessionId, talkId, validData)
}
