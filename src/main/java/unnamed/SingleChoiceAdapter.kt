/*
 * A RecyclerView adapter that shows options as single-choice radio rows. Each bound row gets a
 * FieldOptionSelector, flagged checked when the option matches selectedOptionId. A tap goes
 * through onOptionSelected, which stores the new id, rebinds every row and passes the id on to
 * onSelected.
 */
package unnamed

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.registration.FieldOption

public class SingleChoiceAdapter(val options: List<FieldOption>, selectedOptionId: String?, val onSelected: (String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedOptionId = selectedOptionId

    val onOptionSelected: (String) -> Unit = { selectedFieldOptionId ->
        this@SingleChoiceAdapter.selectedOptionId = selectedFieldOptionId
        notifyDataSetChanged()
        onSelected.invoke(selectedFieldOptionId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DataBindingUtil.inflate<TestSingleChoiceRadioItemBinding>(
            parent.getLayoutInflater(),
            R.layout.test_single_choice_radio_item,
            parent,
            false
        )
            .let { ReadOnlyChoiceViewHolder(it) }
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as ReadOnlyChoiceViewHolder)) {
            options[position].apply {
                val binding = containerView as TestSingleChoiceRadioItemBinding
                binding.setSelector(
                    FieldOptionSelector(this, optionText == selectedOptionId, onOptionSelected))
                // Applies the binding now rather than on the next frame, so the row is up to date
                // before RecyclerView lays it out.
                binding.executePendingBindings()
            }
        }
    }
}
