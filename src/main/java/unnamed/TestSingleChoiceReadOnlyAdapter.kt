/*
 * Shows a finished single-choice question in a RecyclerView, one read-only radio button per
 * option. Each row's check state comes from comparing its option text with selectedAnswer. That
 * match and the option's correctAnswer flag then set the status label text, the label and button
 * colors, and the bold weight. Colors are looked up from theme attributes on every bind.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.registration.FieldOption

class TestSingleChoiceReadOnlyAdapter(
    val options: List<FieldOption>,
    val selectedAnswer: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TestSingleChoiceReadOnlyItemBinding.inflate(parent.getLayoutInflater(), parent, false)
        return ReadOnlyChoiceViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val readOnlyHolder = holder as ReadOnlyChoiceViewHolder
        val option = options[position]
        val provider = readOnlyHolder.binding
        val binding = provider as TestSingleChoiceReadOnlyItemBinding
        // Matching is by text, so every option whose text equals selectedAnswer appears checked.
        val isSelectedByUser = option.optionText == selectedAnswer
        // Makes the row display-only, so the user cannot change the shown answer.
        binding.radioButton.isClickable = false
        binding.radioButton.text = option.optionText
        binding.radioButton.isChecked = isSelectedByUser
        // The correct option gets the positive theme color and every other option the negative
        // one. For example, a wrong pick shows checked with a negative-colored label and tint.
        val stroke: Int
        if (option.correctAnswer) {
            if (binding.radioButton.isChecked) {
                binding.answerStatus.setText(R.string.test_result_dialog_answered_correctly)
            } else {
                // A correct option the user did not pick still gets a label that points it out.
                binding.answerStatus.setText(R.string.test_result_dialog_correct_answer)
            }
            stroke = ThemeAttrResolver.resolveAttr(R.attr.test_positive_stroke, binding.root.getContext())
        } else {
            binding.answerStatus.setText(R.string.projected_string)
            stroke = ThemeAttrResolver.resolveAttr(R.attr.test_negative_stroke, binding.root.getContext())
        }
        // The status label is only shown for the user's pick or the correct option
        if (binding.radioButton.isChecked || option.correctAnswer) {
            binding.answerStatus.show()
        } else {
            binding.answerStatus.hide()
        }
        binding.answerStatus.setTextColor(stroke)
        // Both branches set the typeface and tint because a recycled holder may still carry the
        // bold style and tint of an earlier row.
        if (binding.radioButton.isChecked) {
            binding.radioButton.setTypeface(binding.radioButton.getTypeface(), Typeface.BOLD)
            CompoundButtonTints.setButtonTintList(binding.radioButton, ColorStateList.valueOf(stroke))
        } else {
            binding.radioButton.setTypeface(Typeface.create(binding.radioButton.getTypeface(), Typeface.NORMAL))
            CompoundButtonTints.setButtonTintList(binding.radioButton, null)
        }
    }
}
