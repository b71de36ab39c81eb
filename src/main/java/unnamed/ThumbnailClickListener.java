/*
 * Click handler for one slide thumbnail that routes the tap through the adapter's selection logic
 * before notifying its listener.
 */
package unnamed;

import android.view.View;

import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList.SlideData;
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList.ThumbnailAdapter;

public final class ThumbnailClickListener implements View.OnClickListener {
    public final ThumbnailAdapter adapter;
    public final ThumbnailAdapter.ThumbnailViewHolder holder;
    public final SlideData item;

    public ThumbnailClickListener(ThumbnailAdapter thumbnailAdapter, ThumbnailAdapter.ThumbnailViewHolder thumbnailViewHolder, SlideData slideData) {
        this.adapter = thumbnailAdapter;
        this.holder = thumbnailViewHolder;
        this.item = slideData;
    }

    @Override
    public final void onClick(View view) {
        ThumbnailAdapter thumbnailAdapter = this.adapter;
        // The position is read from the holder at click time rather than captured at bind time, so
        // it follows later item moves.
        thumbnailAdapter.selectItem(this.holder.getAdapterPosition());
        // The callback fires only when selectItem left a valid selection. It receives the selected
        // position.
        if (thumbnailAdapter.selectedPosition != -1) {
            kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onSlideClicked = thumbnailAdapter.onSlideClicked;
            // With no listener set the selection still changes but nobody is told.
            if (onSlideClicked != null) {
                onSlideClicked.invoke(thumbnailAdapter.selectedPosition);
            }
        }
    }
}
