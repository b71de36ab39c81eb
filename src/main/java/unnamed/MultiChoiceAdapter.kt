package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.showtime.viewer.model.registration.FieldOption
import java.util.LinkedHashSet

/**
 * Selection is kept by option text. The LinkedHashSet keeps the given order and holds a duplicate
 * value only once.
 */
class MultiChoiceAdapter(
    val options: List<FieldOption>,
    selectedValues: List<String>,
    val onSelectionChanged: (List<String>) -> Unit
) : RecyclerView.Adapter<ReadOnlyChoiceViewHolder>() {
    val selectedTexts = LinkedHashSet<String>()

    init {
        selectedTexts.addAll(selectedValues)
    }

    override fun onBindViewHolder(holder: ReadOnlyChoiceViewHolder, position: Int) {
        // An option shows as checked when its optionText is selected, so options with the same
        // text check together.
        val option = options[position]
        (holder.binding as TestMultiChoiceItemBinding).model = CheckBoxModel(
            option,
            selectedTexts.contains(option.optionText),
            MultiChoiceOptionListener(this, option)
        )
        // The binding is applied now instead of on the next frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadOnlyChoiceViewHolder {
        return ReadOnlyChoiceViewHolder(TestMultiChoiceItemBinding.inflate(ActivityScope.getLayoutInflater(parent), parent, false))
    }

    override fun getItemCount() = options.size
}
