/*
 * Suspending wrapper that passes a test's answers to the fragment's sendTestAnswers.
 */
package unnamed

import com.zoho.showtime.viewer.modules.home.presentation.view.PresentationFragment

suspend fun submitTestAnswers(fragment: PresentationFragment, testId: String, viewModel: FillInBlankViewModel) {
    fragment.sendTestAnswers(testId, viewModel)
}
