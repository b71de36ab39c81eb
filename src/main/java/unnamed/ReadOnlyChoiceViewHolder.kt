package unnamed

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that keeps the data binding of its item layout; the adapters cast it to the layout's
 * binding class.
 */
class ReadOnlyChoiceViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    val containerView: ViewDataBinding
        get() = binding
}
