package unnamed

import android.widget.Toast
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.ondemand.test.TestHostActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Submits the on-demand test's answers once the submission is confirmed: a submitted test closes
 * its screen with result 342, which the listing reads to show the submission; a failed one says so
 * and stays.
 */
class TestSubmitJob(
    private val activity: TestHostActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = activity.viewModel.submitAnswers()
        if (result.isSuccess) {
            Toast.makeText(activity, R.string.test_submit_success, Toast.LENGTH_SHORT).show()
            activity.setResult(342)
            activity.finish()
        } else {
            AppGlobals.analytics.trackEvent("VTest-SubmitError", null)
            result.exceptionOrNull().logError()
            Toast.makeText(activity, R.string.general_error, Toast.LENGTH_SHORT).show()
        }
    }
}
