/*
 * Shows a test's outcome after an attempt is complete. It collects test details through
 * TestResultFlow and, for each result, sets which views are visible from the test's showResult,
 * showCorrectAnswer and enableGrading flags. It also fills in the score texts and, when answers
 * are shown, builds the per-question list. Back press and toolbar navigation both ask the shared
 * view model to close the test screen. The binding is read back from the inflated root view, so it
 * can be used only after onCreateView has returned.
 */
package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.test.Attempt
import com.zoho.showtime.viewer.model.test.Test
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TestResultFragment : TrackedFragment() {

    companion object

    /**
     * Scoped to the activity, so its state is shared with the activity's other screens.
     */
    private val viewModel: PresentationViewModel by activityViewModels()

    // The binding is looked up on the fragment's root view, which was inflated in onCreateView
    val binding: FragmentTestResultBinding by viewBinding<FragmentTestResultBinding> {
        // The !! fails fast if the root view holds no data binding.
        DataBindingUtil.getBinding<FragmentTestResultBinding>(requireView())!!
    }

    override fun getAnalyticsName(): String = "TestResultFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentTestResultBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.closeTestScreen()
        }
        binding.toolbar.setNavigationOnClickListener {
            viewModel.closeTestScreen()
        }
        // Runs once for each emitted result, and launchIn on the view lifecycle scope stops
        // collecting when the view goes away. Each run re-applies every visibility and text, so a
        // later result overwrites an earlier one.
        TestResultFlow(testViewModel.detailsFlow).onEach { resultData ->
            val test = resultData.test
            val attempt = resultData.attempt
            val totalQuestions = resultData.totalQuestions
            // There are three modes: answer feedback (showResult and showCorrectAnswer), result
            // without answers (showResult only), and no result. submittedAnswers and doneCheck are
            // shown in every mode except answer feedback.
            val hasAnswerFeedback = test.showResult && test.showCorrectAnswer
            val showsResultWithoutAnswers = test.showResult && !test.showCorrectAnswer
            if (hasAnswerFeedback) {
                binding.scrollView.show()
            } else {
                binding.scrollView.hide()
            }
            if (hasAnswerFeedback) {
                binding.submittedAnswers.hide()
            } else {
                binding.submittedAnswers.show()
            }
            if (hasAnswerFeedback) {
                binding.doneCheck.hide()
            } else {
                binding.doneCheck.show()
            }
            if (showsResultWithoutAnswers) {
                binding.answeredQuestions.show()
            } else {
                binding.answeredQuestions.hide()
            }
            if (showsResultWithoutAnswers) {
                binding.correctAnswers.show()
            } else {
                binding.correctAnswers.hide()
            }
            // The result card needs grading enabled as well as results shown.
            if (test.showResult && test.enableGrading) {
                binding.resultCard.show()
            } else {
                binding.resultCard.hide()
            }
            // Guarded against a zero total; for example, 7 out of 9 gives 77.78, which rounds to
            // 78.
            val percentage = if (attempt.totalScore == 0) 0 else (attempt.attendeeScore / attempt.totalScore.toFloat() * 100.0f).roundToInt()
            if (test.showResult) {
                // The same score title goes to two views, and the correct-answers text does the
                // same.
                val title = getString(R.string.your_score, "$percentage%")
                binding.answeredQuestions.text = title
                binding.timeText.text = title
                val correctAnswers = getString(
                    R.string.correct_answers_count,
                    attempt.correctAnswers,
                    totalQuestions
                )
                binding.correctAnswers.text = correctAnswers
                binding.scoreText.text = correctAnswers
                binding.footerText.text = getString(
                    R.string.test_results_subtitle,
                    "$percentage%",
                    attempt.correctAnswers,
                    totalQuestions
                )
            }
            if (hasAnswerFeedback) {
                binding.yourAnswers.show()
            } else {
                binding.yourAnswers.hide()
            }
            if (hasAnswerFeedback) {
                binding.answerList.show()
            } else {
                binding.answerList.hide()
            }
            if (hasAnswerFeedback) {
                val testForm = testViewModel.testForm
                val fields = testViewModel.fields
                // One item per field; the index is used for the status lookup and for the 1-based
                // question number, and a null orderIndex becomes 0.
                val questionItems = fields.mapIndexed { index, field ->
                    val answerStatus = testViewModel.answerStatusAt(index)
                    // The correct options for this field, in orderIndex order, with null texts
                    // dropped and the rest joined by ", ". fieldOptionList must be non-null here.
                    val validAnswers = testForm.fieldOptionList!!.filter {
                        it.fieldId == field.id && it.correctAnswer == true
                    }.sortedBy { it.orderIndex }.mapNotNull {
                        it.optionText
                    }.joinToString()
                    val questionText = testViewModel.answerText(field)
                    QuestionItem(
                        field.id,
                        (field.orderIndex ?: 0),
                        answerStatus,
                        testViewModel.fields[index].label,
                        index + 1,
                        questionText,
                        validAnswers,
                        field.isCorrectAnswer,
                        field.fieldType == 8
                    )
                }
                // A new adapter is set on each emission.
                binding.answerList.adapter = PreviewQuestionListAdapter(
                    questionItems,
                    true,
                    QuestionItemClickListener(this)
                )
            }
            if (test.enableGrading && test.showResult) {
                binding.scoreFraction.text = "${attempt.attendeeScore}/${attempt.totalScore}"
                binding.scorePercentageView.setPercentage(percentage)
                // The pass check is inclusive: a score of 78 against a grading percentage of 78
                // passes.
                val isPassed = percentage >= test.gradingPercentage
                binding.scorePercentageView.setPassed(isPassed)
                if (isPassed) {
                    binding.labelText.setText(R.string.passed)
                    binding.labelText.setTextColor(
                        ThemeAttrResolver.resolveColor(R.attr.test_positive_stroke, requireContext())
                    )
                } else {
                    binding.labelText.setText(R.string.failed)
                    binding.labelText.setTextColor(
                        ThemeAttrResolver.resolveColor(R.attr.test_negative_stroke, requireContext())
                    )
                }
                // Shown as hours:minutes:seconds; for example, 3,725,000 ms gives 01:02:05. Hours
                // do not wrap, so 25 hours shows as 25.
                val duration = attempt.endTime - attempt.startTime
                val unit = TimeUnit.MILLISECONDS
                binding.statusText.text = String.format(
                    "%02d:%02d:%02d",
                    unit.toHours(duration),
                    unit.toMinutes(duration) % TimeUnit.HOURS.toMinutes(1L),
                    unit.toSeconds(duration) % TimeUnit.MINUTES.toSeconds(1L)
                )
                // Installed only in graded mode; each emission replaces the previous listener.
                binding.scrollView.setOnScrollChangeListener(
                    ScrollBoundsListener(Rect(), this, Rect())
                )
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Holds the first test, the first completed attempt and the test's question count, as built by
     * TestResultFlowCollector.
     */
    data class TestResultData(
        val test: Test,
        val attempt: Attempt,
        val totalQuestions: Int,
    )
}
