/*
 * Shows field options as checkboxes and keeps the checked option texts in selectedTexts, seeded
 * from selectedValues. Each bound row gets a model with its option, its checked state and a toggle
 * lambda holding this adapter and the option. refresh redraws every row after the selection
 * changes.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.showtime.viewer.model.registration.FieldOption
import java.util.LinkedHashSet

class MultiChoiceAdapter(
    val options: List<FieldOption>,
    selectedValues: List<String>,
    @JvmField
    val onSelectionChanged: (List<String>) -> Unit
) : RecyclerView.Adapter<ReadOnlyChoiceViewHolder>() {
    @JvmField
    val selectedTexts = LinkedHashSet<String>()

    init {
        selectedTexts.addAll(selectedValues)
    }

    override fun onBindViewHolder(holder: ReadOnlyChoiceViewHolder, position: Int) {
        // Checked state is matched by optionText, so options that share a text are checked
        // together.
        val option = options[position]
        (holder.binding as ModelCheckBoxBinding).setModel(CheckBoxModel(
            option,
            selectedTexts.contains(option.optionText),
            FieldOptionToggleLambda(this, option)
        ))
        // The new model is applied at once rather than on the next frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadOnlyChoiceViewHolder {
        return ReadOnlyChoiceViewHolder(ModelCheckBoxBinding.inflate(parent.layoutInflater, parent, false))
    }

    override fun getItemCount() = options.size

    /** Shows the changed selection. */
    fun refresh() = notifyDataSetChanged()
}
