/*
 * Builds a coroutine block that, once launched in a scope, sends user-joined info for talkId and
 * hands the engagement response to callback.
 */
package unnamed

import com.zoho.showtime.viewer.model.engagement.AudienceEngagementResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

fun EngagementFetchTask(
    talkId: String,
    callback: (AudienceEngagementResponse) -> Unit,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { sendUserJoinedInfoCoroutine(talkId, callback) }
