/*
 * Returns a suspend block with a CoroutineScope receiver that, once launched, calls the home
 * activity's joinBreakoutSession with the given info and state.
 */
package unnamed

import com.zoho.showtime.viewer.model.AudiencePresenterInfo
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

fun BreakoutJoinTask(
    activity: PresentationHomeActivity,
    info: AudiencePresenterInfo,
    state: RemoteSessionData?,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { activity.joinBreakoutSession(info, state) }
