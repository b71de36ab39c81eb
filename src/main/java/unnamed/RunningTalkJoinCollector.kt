/*
 * Sets the session screen's running-talk title from a string resource on the main dispatcher,
 * because views are changed on the UI thread. The caller suspends until this is done.
 */
package unnamed

import androidx.annotation.StringRes
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RunningTalkJoinCollector(private val activity: SessionDetailsActivity) {
    suspend operator fun invoke(@StringRes id: Int) {
        withContext(Dispatchers.Main) {
            activity.binding.runningTalkTitle.setText(activity.getString(id))
        }
    }
}
