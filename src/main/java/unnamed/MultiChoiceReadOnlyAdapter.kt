/*
 * Shows a read-only list of multiple-choice options, marking which ones were picked and which are
 * correct. A row's checkbox is checked when its option text appears in selectedTexts. The status
 * label and tint come from the option's correctAnswer flag: the positive stroke color for correct
 * options and the negative one otherwise. Because picks are matched by text, options that share
 * the same text are checked together.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.showtime.viewer.R
import unnamed.TextCheckBoxBinding as TestMultiChoiceReadOnlyItemBinding
import unnamed.ThemeAttrResolver.resolveColor
import com.zoho.showtime.viewer.model.registration.FieldOption

class MultiChoiceReadOnlyAdapter(val items: List<FieldOption>, private val selectedTexts: List<String>) : RecyclerView.Adapter<ReadOnlyChoiceViewHolder>() {

    override fun onBindViewHolder(holder: ReadOnlyChoiceViewHolder, position: Int) {
        val binding = holder.binding as TestMultiChoiceReadOnlyItemBinding
        items[position].run {
            binding.checkbox.isChecked = selectedTexts.contains(optionText)
            binding.checkbox.text = optionText
            val color: Int
            if (correctAnswer) {
                if (binding.checkbox.isChecked) binding.answerStatus.setText(R.string.test_result_dialog_answered_correctly) else binding.answerStatus.setText(R.string.test_result_dialog_correct_answer)
                color = resolveColor(R.attr.test_positive_stroke, binding.root.context)
            } else {
                binding.answerStatus.setText(R.string.projected_string)
                color = resolveColor(R.attr.test_negative_stroke, binding.root.context)
            }
            binding.answerStatus.apply {
                // The label appears for picked options and for correct ones, so a correct option
                // that was not picked still shows as the right answer, and an unpicked wrong
                // option gets no label.
                if (binding.checkbox.isChecked || correctAnswer) show() else hide()
            }.setTextColor(color)
            if (binding.checkbox.isChecked) {
                binding.checkbox.setTypeface(binding.checkbox.typeface, Typeface.BOLD)
                CompoundButtonCompat.setButtonTintList(binding.checkbox, ColorStateList.valueOf(color))
            } else {
                // Recycled rows can keep the bold typeface and tint from an earlier bind, so both
                // are reset here.
                binding.checkbox.setTypeface(Typeface.create(binding.checkbox.typeface, Typeface.NORMAL))
                CompoundButtonCompat.setButtonTintList(binding.checkbox, null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReadOnlyChoiceViewHolder(
            TestMultiChoiceReadOnlyItemBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
            )
    )

    override fun getItemCount(): Int {
        return items.size
    }
}
