/*
 * Posts a "joined" audience-engagement record for a talk on the IO dispatcher, with the body
 * {"audienceEngagement":{"talkId":…,"joined":true}}, and passes the response to the callback,
 * which therefore runs on an IO thread.
 */
package unnamed

import com.zoho.showtime.viewer.model.engagement.AudienceEngagementResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun sendUserJoinedInfoCoroutine(
    talkId: String, callback: (AudienceEngagementResponse) -> Unit
) {
    withContext(Dispatchers.IO) {
        toJsonObject(
            "audienceEngagement" to toJsonObject(
                "talkId" to talkId,
                "joined" to true
            )
        ).jsonObjectToJsonBody().let { requestBody ->
            val result = try {
                Result.success(RetrofitClientProvider.getEndPointService().postAudienceEngagements(contentBody = requestBody))
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine stays cancelled instead of turning
                // into a failure.
                if (e is CancellationException) {
                    throw e
                }
                Result.failure(e)
            }
            result
                .onSuccess {
                    callback(it)
                }.onFailure {
                    // Other failures are only printed, and the callback is not called.
                    it.printStackTraceIfDebug()
                }
        }
    }
}
