/*
 * Builds InitZConfSuspendLambda for the home activity, typed as a suspend function taking one
 * Boolean.
 */
package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
fun ZConfStateHandler(activity: PresentationHomeActivity, completion: Continuation<*>?) =
    InitZConfSuspendLambda(activity, null) as suspend (Boolean) -> Unit
