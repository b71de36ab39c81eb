/*
 * A fragment that previews the test's questions with their current answers, shows a completed
 * count and offers a submit button. It shares TestContainerViewModel with its parent fragment and
 * switches what the parent shows by writing toDisplay. Back presses, toolbar navigation and
 * question taps write Questions, and a successful submit writes Result. Submitting asks for
 * confirmation first, then disables the button and shows a loading state while
 * testViewModel.submitAnswers runs, and restores the button afterwards.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.zoho.showtime.viewer.R
import kotlinx.coroutines.launch

internal class PreviewTestFragment : TrackedFragment() {

    /**
     * The view model is scoped to the parent fragment, so this fragment and the parent read and
     * write the same toDisplay.
     */
    private val viewModel: TestContainerViewModel by viewModels({ requireParentFragment() })
    /**
     * The binding is looked up on the already-inflated view, so it is only usable after
     * onCreateView returns. The !! throws if the view was not inflated through data binding.
     */
    val binding by viewBinding {
        DataBindingUtil.getBinding<FragmentPreviewTestBinding>(requireView())!!
    }

    override fun getAnalyticsName() = TAG

    private var snackbar: Snackbar? = null

    /**
     * The adapter is built lazily on first use in onViewCreated and kept for the fragment
     * instance, so a recreated view reuses the same items. Each item gets a one-based number
     * (index + 1), an orderIndex of 0 when null, and a last flag that is true when fieldType is 8.
     */
    val adapter by lazy {
        PreviewQuestionListAdapter(testViewModel.fields.mapIndexed { index, field ->
            PreviewQuestionItem(
                field.id,
                field.orderIndex ?: 0,
                testViewModel.getAnswer(index),
                testViewModel.fields[index].label,
                index + 1,
                testViewModel.getAnswerLabel(field),
                null,
                false,
                field.fieldType == 8
            )
        }, false) { questionIndex, userOptionId ->
            testViewModel.updateAnswer(questionIndex, userOptionId) {
                // The snackbar is kept so that onPause can dismiss it.
                snackbar = it
                snackbar?.animationMode = Snackbar.ANIMATION_MODE_SLIDE
                snackbar?.show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentPreviewTestBinding.inflate(inflater, container, false).root
    }

    override fun onPause() {
        snackbar?.dismiss()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is tied to the view lifecycle, so it is removed with the view. While it is
        // active, back returns to the question screen instead of leaving.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.toDisplay.value = ToDisplay.Questions
        }
        val answeredQuestionsCount = testViewModel.getAnsweredCount()
        val totalQuestions = testViewModel.getQuestionCount()
        binding.questionsCompletedCount.text = getString(
            R.string.questions_completed_count,
            answeredQuestionsCount,
            totalQuestions
        )
        binding.toolbar.setNavigationOnClickListener {
            viewModel.toDisplay.value = ToDisplay.Questions
        }
        // The jump menu is added only when there are both unanswered and answered items. Its item
        // scrolls the list to position 0.
        if (adapter.yetToAnswerItems.value.isNotEmpty() && adapter.answeredItems.value.isNotEmpty()) {
            binding.toolbar.inflateMenu(R.menu.preview_test_menu)

            binding.toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_go_to_unanswered_question -> {
                        binding.questionList.smoothScrollToPosition(0)
                        true
                    }
                    else -> false
                }
            }
        }

        binding.questionList.adapter = adapter
        // Posting makes the action run later on the main thread, after onViewCreated finishes.
        binding.submitButton.post(ViewActionRunnable(this, 11))

        binding.submitButton.setOnClickListener {
            // The coroutine runs in the view's lifecycle scope, so it is cancelled with the view,
            // even while the dialog is still open.
            viewLifecycleOwner.lifecycleScope.launch {
                val doSubmit = ViewerSessionManager.INSTANCE.createAlertDialogBuilder(it.context)
                    .setTitle(R.string.logout_title)
                    .setMessage(R.string.test_submit_confirmation)
                    .setCancelable(false)
                    .waitForConfirmation(R.string.exit_presentation_confirmation_yes, R.string.exit_presentation_confirmation_no)

                // Either choice is recorded as its own analytics event, and only a confirmed
                // submit calls submitTest.
                if (doSubmit) {

                    AppGlobals.analytics.trackEvent("DuringSessionTest-SubmitConfirmed")

                    submitTest()
                } else {

                    AppGlobals.analytics.trackEvent("DuringSessionTest-SubmitCancel")

                }
            }
        }
    }

    private suspend fun submitTest() {

        // The button is disabled and its label is saved before showing the loading state, so
        // repeated taps cannot start a second submission while this one is running.
        binding.submitButton.run {
            isEnabled = false
            savedText = text.toString()
            showLoading(ProgressStyle(this))
        }

        testViewModel.submitAnswers().onSuccess {

            viewModel.toDisplay.value = ToDisplay.Result

        }.onFailure {

            printStackTraceIfDebug(it)

            // A server-supplied message is preferred, and the generic error string is shown only
            // when none can be read.
            val displayableErrorMessage = it.getServerErrorMessage()

            if (displayableErrorMessage != null) {

                showNormalToastText(requireContext(), displayableErrorMessage)
            } else {

                showNormalToastResId(requireContext(), R.string.pex_error)
            }

        }

        // These lines run after success and after failure alike, re-enabling the button and
        // restoring the label saved above.
        binding.submitButton.isEnabled = true

        binding.submitButton.hideLoading(binding.submitButton.savedText)
    }

    /**
     * A tap on a question of the preview: the test goes back to that question, to answer or
     * change it.
     */
    private fun FillInBlankViewModel.updateAnswer(questionIndex: Int, fieldId: String?, showMessage: (Snackbar) -> Unit) {
        // Moving to the tapped question and then showing the question screen lets the user answer
        // or change it.
        moveTo(questionIndex)
        viewModel.toDisplay.value = ToDisplay.Questions
    }

    companion object {

        /**
         * tag of the fragment
         */
        private const val TAG = "PreviewTestFragment"
    }
}
