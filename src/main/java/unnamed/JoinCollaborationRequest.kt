/*
 * Wraps the home activity's joinCollab call in a suspend lambda that runs it when invoked.
 */
package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlin.coroutines.Continuation

fun JoinCollaborationRequest(activity: PresentationHomeActivity, completion: Continuation<*>?): suspend () -> Any? =
    { activity.joinCollab() }
