/*
 * Returns the home activity's InitZConfCoroutine, cast to a suspend function from two Booleans to
 * a Boolean.
 */
package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
fun SessionStartCombiner(activity: PresentationHomeActivity, completion: Continuation<*>?) =
    InitZConfCoroutine(activity, null) as suspend (Boolean, Boolean) -> Boolean
