package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlin.coroutines.Continuation

/** Shows the talk's presenters once the viewer is in the session. */
fun PresenterInfoCombiner(activity: PresentationHomeActivity, completion: Continuation<*>?): suspend (Any?, JoinRequestStatus) -> Unit =
    { _, status ->
        if (status != JoinRequestStatus.StayInWaitingRoom) {
            activity.updateBottomNavigation()
        }
    }
