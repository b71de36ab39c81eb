/*
 * Builds InitZConfContinuation2 for the home activity, cast to a suspend (Boolean,
 * JoinRequestStatus) -> Boolean function.
 */
package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
fun ZConfStatusCombiner(activity: PresentationHomeActivity, completion: Continuation<*>?) =
    InitZConfContinuation2(activity, null) as suspend (Boolean, JoinRequestStatus) -> Boolean
