/*
 * RecyclerView holder that only wraps the given item view, with no extra state.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(final View view) {
        super(view);
    }
}
