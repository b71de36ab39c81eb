/*
 * Two ways to join a collaboration from PresentationHomeActivity: one calls the endpoint service
 * with the activity's talkId and isDisengaged, and the other builds a coroutine block that calls
 * requestJoinCollaboration.
 */
package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * talkId and isDisengaged are read when the call is made.
 */
suspend fun PresentationHomeActivity.joinCollab() = RetrofitClientProvider.getEndPointService()
    .joinCollaboration(criteriaValue = talkId, criteriaValue2 = isDisengaged)

/** The join that JoinCollaborationRunnable launches: the activity's requestJoinCollaboration. */
fun JoinCollaborationCoroutine(activity: PresentationHomeActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    activity.requestJoinCollaboration()
}
