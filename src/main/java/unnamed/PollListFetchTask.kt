/*
 * Builds a suspending block that, once launched in a coroutine scope, has the given home activity
 * run fetchAllPolls.
 */
package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

fun PollListFetchTask(activity: PresentationHomeActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { activity.fetchAllPolls() }
