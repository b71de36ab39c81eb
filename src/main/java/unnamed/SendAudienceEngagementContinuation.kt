/*
 * Sends an audience-engagement record for the activity's talk and one talk resource to the API. It
 * then hands the response to a main-thread handler or logs the failure. Building the request and
 * the network call both run on the IO dispatcher.
 */
package unnamed

import com.zoho.showtime.viewer.model.engagement.AudienceEngagementResponse
import com.zoho.showtime.viewer.ondemand.materials.MaterialViewerActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SendAudienceEngagementContinuation(activity: MaterialViewerActivity, talkResourceId: String) {

    private val activity = activity
    private val talkResourceId = talkResourceId

    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            val requestBody = jsonObjectOf(
                "audienceEngagement" to jsonObjectOf(
                    "talkId" to activity.getTalkId(),
                    "talkResourceId" to talkResourceId
                )
            ).toJsonRequestBody()
            val result = try {
                Result.success(apiService().sendAudienceEngagement(body = requestBody))
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine still stops when its scope is
                // cancelled, instead of being logged as an ordinary request failure.
                if (e is CancellationException) {
                    throw e
                }
                Result.failure<AudienceEngagementResponse>(e)
            }
            if (result.isSuccess) {
                val response = result.getOrThrow() as AudienceEngagementResponse
                // The response handler runs on the main dispatcher, and this call waits for it to
                // finish.
                withContext(Dispatchers.Main) {
                    handleAudienceEngagementResponse(response)
                }
            } else {
                logException(result.exceptionOrNull())
            }
        }
    }
}
