/*
 * Turns the result of a join attempt into the next step on the session details screen.
 * Registration and details results first report an analytics event on the IO dispatcher and then
 * pass the audience info to handleAudienceInfo, as an open session does without the event, while
 * denied and idle results reset the join state.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity
import com.zoho.showtime.viewer.joinSession.JoinSessionResult
import com.zoho.showtime.viewer.model.AudiencePresenterInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun joinSessionResultAction(
    it: JoinSessionResult,
    activity: SessionDetailsActivity,
    response: AudiencePresenterInfo,
) {
    when (it) {
        is JoinSessionResult.RegistrationRequired, is JoinSessionResult.OpenSessionDetails -> {
            withContext(Dispatchers.IO) {
                AppticsReporter.getInstance().reportEvent(AppticsConstants.SessionViewType.BIO_CAPTURE)
            }
            SessionDetailsActivity.handleAudienceInfo(activity, response)
        }

        is JoinSessionResult.OpenSession -> {
            SessionDetailsActivity.handleAudienceInfo(activity, response)
        }

        JoinSessionResult.Denied, JoinSessionResult.Idle -> {
            activity.resetJoinSessionState()
        }

        JoinSessionResult.Confirmed -> {
            // The rejoin runs in the activity's lifecycle scope rather than in this suspend call,
            // and it waits until the activity is at least started.
            activity.lifecycleScope.launchWhenStarted {
                activity.signOutAndRejoin(allowAnalytics = false)
            }
        }
    }
}
