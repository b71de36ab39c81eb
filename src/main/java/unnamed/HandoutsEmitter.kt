package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** Whether the session has handouts (emitted once, from the handouts fetched or cached). */
fun HandoutsEmitter(activity: PresentationHomeActivity, completion: Continuation<*>?): suspend FlowCollector<Boolean>.() -> Unit = {
    val repository = HandoutsRepository(activity.navigator.sessionId, activity.navigator.talkId)
    repository.fetchHandouts(if (activity.isSessionYetToStart) 2 else 3)
    val available = repository.hasCachedHandouts()
    activity.isHandoutsAvailable = available
    activity.invalidateOptionsMenu()
    emit(available)
}
