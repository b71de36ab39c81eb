/*
 * Click listener tied to one fixed position. Each click passes that position and the clicked view
 * to an ItemClickCallback, so one callback can serve many rows.
 */
package unnamed;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    public final int position;

    public interface ItemClickCallback {
        void onItemClick(int i, View view);
    }

    public PositionClickListener(ItemClickCallback itemClickCallback, int i) {
        this.callback = itemClickCallback;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }
}
