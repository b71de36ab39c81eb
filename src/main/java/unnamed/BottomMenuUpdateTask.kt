package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Brings the bottom bar's default tab and badges in line with the menu items just shown or
 * hidden, and the handouts item with the talk's handouts.
 */
fun BottomMenuUpdateTask(
    updater: HandoutsRepository?,
    activity: PresentationHomeActivity,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    activity.setPollsBottomMenuItem()
    activity.setDefaultTab()
    activity.updateBadges()
    if (updater != null) {
        activity.isHandoutsAvailable = updater.hasCachedHandouts()
        activity.invalidateOptionsMenu()
    }
}
