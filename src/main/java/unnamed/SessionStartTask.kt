/*
 * Turns StartedRunningTalkContinuation for the home activity into a suspending CoroutineScope
 * block through castBlock.
 */
package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

fun SessionStartTask(activity: PresentationHomeActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    castBlock(StartedRunningTalkContinuation(activity, null))
