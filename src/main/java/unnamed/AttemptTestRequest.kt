/*
 * Posts an attempt for the first test in a test-form response. On success it merges the reply into
 * that response, stores the merged form in the local database and returns it. Request errors come
 * back as a failed Result.
 */
package unnamed

import com.zoho.showtime.viewer.model.test.AttemptResponse
import com.zoho.showtime.viewer.model.test.TestFormDetailsResponse
import com.zoho.showtime.viewer.room.ViewerDataBase
import com.zoho.showtime.viewer.util.api.ApiUrls
import java.util.concurrent.CancellationException
import unnamed.RetrofitClientProvider.getEndPointService

class AttemptTestRequest(
    private val response: TestFormDetailsResponse,
    private val talkId: String,
    private val sessionId: String
) {

    suspend fun attemptTest(): Result<TestFormDetailsResponse> {

        // The tests and timings lists must be non-null and non-empty, or this throws before any
        // request is made.
        val test = response.tests!!.first()
        val talkResourceId = response.testTimings!!.first().talkResourceId
        val attemptOb = LinkUtils.toJsonObject(
            "talkId" to talkId,
            "testId" to test.id,
            "talkResourceId" to talkResourceId
        )

        // The body nests the three ids under one key, as {"attempt": {"talkId": …, "testId": …,
        // "talkResourceId": …}}.
        val requestBodyOb = LinkUtils.toJsonObject("attempt" to attemptOb)
        val requestBody = requestBodyOb.jsonObjectToJsonBody()

        // only the request itself turns into a failure; cancellation is passed on
        val result: Result<AttemptResponse> = try {
            Result.success(getEndPointService().postAttempt(ApiUrls.INSTANCE.getViewerPrefix(), requestBody))
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            Result.failure(e)
        }

        result.onSuccess {

            val newTestFormDetails = it.combine(response)

            // Inside apply, id is the first test's id, so the stored row is keyed by that test
            // together with this talk and session.
            response.tests.first().apply {
                ViewerDataBase.getInstance().getTestFormDao().insertTest(TestFormEntity(id, talkId, sessionId, ApiUrls.toJson(newTestFormDetails)))
            }

            return Result.success(newTestFormDetails)
        }

        // Reached only when the request failed, so the exception is non-null here.
        return Result.failure(result.exceptionOrNull()!!)
    }

}
