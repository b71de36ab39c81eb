/*
 * Fetches the talk's test form, saves the response as JSON in the local database, then rebuilds
 * the take-test button. Exceptions become a Result, so success and failure take separate paths,
 * and isDetached, which is set before the request, is cleared only on success.
 */
package unnamed

import com.zoho.showtime.viewer.ondemand.listing.OnDemandListingActivity
import com.zoho.showtime.viewer.room.ViewerDataBase
import com.zoho.showtime.viewer.util.api.ApiUrls
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import android.widget.Toast

internal suspend fun OnDemandListingActivity.fetchTestForm(scopeMonitoring: CoroutineScope) {
    isDetached = true
    binding.takeTest.show()
    binding.takeTest.setLoadingState(false)
    val fetchResult = try {
        Result.success(
            RetrofitClientProvider.getEndPointService()
                .getTalkForms(
                    ApiUrls.INSTANCE.getViewerPrefix(),
                    talkId,
                    "3"
                )
        )
    } catch (e: Exception) {
        // Cancellation must propagate instead of being reported as a failure
        if (e is CancellationException) throw e
        // Any other exception goes to the onFailure branch instead of escaping.
        Result.failure(e)
    }
    fetchResult
        .onSuccess { viewerTestSeminarResponse ->
            viewerTestSeminarResponse.test?.id?.let { testId ->
                val responseJson = ApiUrls.toJson(viewerTestSeminarResponse)
                // Only responses with a test id are stored, together with the talk and session
                // ids.
                ViewerDataBase.getInstance().getTestFormDao().replaceTest(
                    TestFormEntity(
                        testId, talkId,
                        getSessionId(), responseJson,
                    )
                )
                if (DebugFlags.DEBUG_ANALYTICS)
                    try {
                        // Logging errors are ignored so they cannot skip the button refresh.
                        AppGlobals.analytics.logDebug(
                            scopeMonitoring.javaClass.simpleName + ":" + System.identityHashCode(
                                scopeMonitoring
                            ),
                            "fetchTestForm() saved response in db = [${responseJson}]"
                        )
                    } catch (e: Exception) {

                    }
            }
            // Runs even without a test id, so the button is rebuilt after any successful response.
            isDetached = false
            initTakeTestButton()
        }
        .onFailure {
            it.printStackTraceIfDebug()
            // A toast is shown only when a server message exists.
            it.getServerErrorMessage()?.let {
                ToastUtils.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }
}
