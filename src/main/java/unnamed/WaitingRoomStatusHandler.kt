/*
 * Returns the activity's handler for each waiting-room status, built from an InitZConfLambda.
 */
package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlin.coroutines.Continuation

/**
 * The cast is unchecked, so the handler's parameter type is not verified at runtime.
 */
@Suppress("UNCHECKED_CAST")
fun WaitingRoomStatusHandler(activity: PresentationHomeActivity, completion: Continuation<*>?) =
    InitZConfLambda(activity, null) as suspend (JoinRequestStatus) -> Unit
