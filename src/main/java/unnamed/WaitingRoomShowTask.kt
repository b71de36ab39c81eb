package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows the waiting room while the viewer waits to be let in. */
fun WaitingRoomShowTask(
    activity: PresentationHomeActivity,
    hasPresentation: Boolean,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    if (activity.viewModel.waitingRoomStatus().value == JoinRequestStatus.StayInWaitingRoom) {
        activity.openWaitingRoom(hasPresentation)
    }
}
