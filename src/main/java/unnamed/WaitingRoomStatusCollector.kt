package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** Follows the waiting-room status: the menu follows it (handouts show once in), a rejection ends the session. */
fun WaitingRoomStatusCollector(
    statusFlow: Flow<JoinRequestStatus>,
    completion: Continuation<*>?,
    activity: PresentationHomeActivity
): suspend CoroutineScope.() -> Unit = {
    statusFlow.collectLatest { status ->
        activity.invalidateOptionsMenu()
        if (status == JoinRequestStatus.RejectedForSession) {
            activity.onPresentationExit(false)
        }
    }
}
