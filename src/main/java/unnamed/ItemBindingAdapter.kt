package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows are data-bound layouts: each position names its layout and the item that the
 * row's binding shows.
 */
abstract class ItemBindingAdapter : RecyclerView.Adapter<ItemBindingAdapter.BindingHolder>() {

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /** The layout of the row at [position]. */
    abstract fun getLayoutResId(position: Int): Int

    /** The item that the row at [position] binds. */
    abstract fun getItem(position: Int): Any?

    override fun getItemViewType(position: Int): Int = getLayoutResId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        holder.binding.setVariable(ITEM, getItem(position))
        holder.binding.executePendingBindings()
    }

    companion object {
        /** The id of the one variable a row binds. */
        const val ITEM = 1
    }
}
