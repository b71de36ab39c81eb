package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zoho.showtime.viewer.model.TalkDetails.INSTANCE as TalkDetails

/** Once the session started: the talk's handouts for its status, and the menu item that shows them. */
fun TalkStatusSyncTask(
    updater: HandoutsRepository,
    activity: PresentationHomeActivity,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    updater.fetchHandouts(TalkDetails.runningTalk?.status ?: 3)
    activity.isHandoutsAvailable = updater.hasCachedHandouts()
    activity.invalidateOptionsMenu()
}
