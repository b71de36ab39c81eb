/*
 * Shows a read-only review of one answered test question in a dialog, found in the test's shared
 * view model by the field id in the arguments. onCreateViewBinding inflates the layout, and
 * onViewCreated gets that same binding back from the view. It then fills in the question number,
 * the total and, for fill-in-the-blank questions, the correct-answer text, and colors them by
 * whether the answer was right. Last, it puts a read-only question fragment of the matching type
 * into the container. The view model is scoped to the activity and keyed by the test unique id, so
 * this dialog shares that instance with anything else using the same key.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.registration.Field
import com.zoho.showtime.viewer.model.registration.FieldOption
import com.zoho.showtime.viewer.model.registration.getQuestionType

class BaseQuestionResultDialog : BaseBindingDialogFragment() {

    private val dialogName = "QuestionResultItemDialog"
    /**
     * Both lazies read the arguments or the activity, so they must first be used after the
     * fragment is attached; a missing test id argument throws here.
     */
    private val testUniqueIdLazy: Lazy<String> = lazy {
        requireArguments().getString("test_unique_id")!!
    }
    /**
     * The test unique id is the ViewModelProvider key, so each test gets its own
     * FillInBlankViewModel within the activity.
     */
    private val viewModelLazy: Lazy<FillInBlankViewModel> = lazy {
        ViewModelProvider(
                requireActivity(),
                TestViewModelFactory(requireActivity(), getTestUniqueId())
        ).get(getTestUniqueId(), FillInBlankViewModel::class.java)
    }
    fun getTestUniqueId(): String = testUniqueIdLazy.value
    fun getViewModel(): FillInBlankViewModel = viewModelLazy.value

    override fun getScreenName(): String {
        return this.dialogName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val fieldId = requireArguments().getString("field_id")!!
        // The field must be among the view model's fields; an unknown id throws.
        val field: Field = getViewModel().fields.firstOrNull { it.id == fieldId }!!
        val dataBinding = DataBindingUtil.getBinding<QuestionResultItemDialogBinding>(view)!!

        // Stored in the shared view model before the child fragment is committed below; a null
        // order index is treated as 0.
        getViewModel().setOrderIndex(field.orderIndex ?: 0)

        val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The container gets a fixed height of half the display, e.g. a 1920 px tall display gives
        // 960 px, whatever the question's content.
        val halfScreenHeight: Int = displayMetrics.heightPixels/2
        val layoutParams: ViewGroup.LayoutParams = dataBinding.questionFragmentContainer.layoutParams
        layoutParams.height = halfScreenHeight
        dataBinding.questionFragmentContainer.layoutParams = layoutParams

        // The footer holds only "/" and the total, e.g. "/10", while the header shows the order
        // index plus one, so order index 2 reads as question 3.
        dataBinding.footerView.text = "/${getViewModel().questionCount()}"
        dataBinding.actionTextView.text = getString(R.string.question_number, (field.orderIndex ?: 0) + 1)

        // Question type ordinals: 0 single choice, 1 true or false, 2 fill in the blanks, 3 multiple choice
        val fragment: Fragment? = when (field.getQuestionType(getViewModel().question.multipleChoiceList ?: listOf()).ordinal) {
            2 -> {
                AppGlobals.analytics.trackEvent("DuringSessionTest-FillInBlanksResult", null)
                if (field.isCorrectAnswer) {
                    dataBinding.correctAnswerLabel.setText(R.string.test_result_dialog_answered_correctly)
                    dataBinding.correctAnswer.hide()
                } else {
                    dataBinding.correctAnswerLabel.setText(R.string.correct_answer)
                    dataBinding.correctAnswer.show()
                    // Lists this field's correct options sorted by order index and joined with
                    // joinToString's default ", " separator; a null option text becomes empty, and
                    // fieldOptionList must be non-null.
                    dataBinding.correctAnswer.text = getViewModel().question.fieldOptionList!!
                            .filter { it.fieldId == field.id && it.correctAnswer }
                            .sortedWith(OrderIndexComparator()).joinToString { it.optionText.orEmpty() }
                }
                dataBinding.divider.show()
                dataBinding.correctAnswerLabel.show()
                FillInBlankFragment().apply {
                    arguments = Bundle().apply {
                        putString("test_unique_id", getTestUniqueId())
                        putBoolean("show_question_border", false)
                        putBoolean("is_read_only", true)
                    }
                }
            }
            1 -> {
                AppGlobals.analytics.trackEvent("DuringSessionTest-TrueOrFalseResult", null)
                TestSingleChoiceFragment().apply {
                    arguments = Bundle().apply {
                        putString("test_unique_id", getTestUniqueId())
                        putBoolean("extra_is_single_selection", true)
                        putBoolean("show_question_border", false)
                        putBoolean("is_read_only", true)
                    }
                }
            }
            // Built like the other choice types except that extra_is_single_selection is false.
            3 -> {
                AppGlobals.analytics.trackEvent("DuringSessionTest-MultipleChoiceResult", null)
                TestSingleChoiceFragment().apply {
                    arguments = Bundle().apply {
                        putString("test_unique_id", getTestUniqueId())
                        putBoolean("extra_is_single_selection", false)
                        putBoolean("show_question_border", false)
                        putBoolean("is_read_only", true)
                    }
                }
            }
            0 -> {
                AppGlobals.analytics.trackEvent("DuringSessionTest-SingleChoiceResult", null)
                TestSingleChoiceFragment().apply {
                    arguments = Bundle().apply {
                        putString("test_unique_id", getTestUniqueId())
                        putBoolean("extra_is_single_selection", true)
                        putBoolean("show_question_border", false)
                        putBoolean("is_read_only", true)
                    }
                }
            }
            else -> {
                // An unrecognized type adds no child fragment, but the header, footer and colors
                // are still set.
                null
            }
        }

        // A correct answer uses the positive stroke theme attribute and a wrong one the negative;
        // the resolved value is applied as the text color.
        val colorId = ThemeAttrResolver.resolveAttr(
                if (field.isCorrectAnswer) R.attr.test_positive_stroke else R.attr.test_negative_stroke,
                requireContext()
        )
        dataBinding.actionTextView.setTextColor(colorId)
        dataBinding.footerView.setTextColor(colorId)
        fragment?.let {
            childFragmentManager.beginTransaction()
                    .replace(R.id.questionFragmentContainer, fragment, fragment.javaClass.name)
                    .commit()
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return QuestionResultItemDialogBinding.inflate(inflater, container, false)
    }


    internal class OrderIndexComparator : Comparator<FieldOption> {
        override fun compare(o1: FieldOption, o2: FieldOption): Int {
            // compareValues orders a null order index before any number.
            return compareValues(o1.orderIndex, o2.orderIndex)
        }
    }

    companion object
}
