/*
 * Submits test answers either at once or through a retry runner built from the activity, the
 * answers and the attempt count. The retried action relaunches the submission in the fragment's
 * view lifecycle scope, so it is cancelled when that view is destroyed.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.zoho.showtime.viewer.modules.home.presentation.view.PresentationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Submits the test answers directly when [attempt] is 0, otherwise through a [SubmitRetryRunner].
 */
internal class SubmitTestAnswersSuspend(
    private val attempt: Int,
    private val fragment: PresentationFragment,
    private val testId: String,
    private val answers: ViewModel2,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Attempt 0 submits on the current coroutine; any other value, including a negative one,
        // goes through the runner.
        if (attempt == 0) {
            PresentationFragment.submitTestAnswersCheck(fragment, testId, answers)
        } else {
            val retry = SubmitRetryRunner(fragment.requireActivity(), answers, attempt)
            val action = SubmitTestAnswersAction(fragment, testId, answers)
            retry.run(action)
        }
    }

    /** Action run by the retry runner; captures [fragment, testId, answers]. */
    class SubmitTestAnswersAction(
        private val fragment: PresentationFragment,
        private val testId: String,
        private val answers: ViewModel2,
    ) {
        fun invoke() {
            // Reading viewLifecycleOwner throws if the fragment has no view at the moment the
            // runner invokes the action.
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            viewLifecycleOwner.lifecycleScope
                .launch {
                    PresentationFragment.submitTestAnswersCheck(fragment, testId, answers)
                }
        }
    }
}
