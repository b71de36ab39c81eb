package unnamed;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList.PresentedSlidesView;
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList.SlideData;
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList.ThumbnailSlideView;

import java.util.Iterator;
import java.util.List;

/**
 * Adds space beside the first and last items for the current slide's thumbnail when the current slide is not
 * in view.
 */
public final class PresentedSlidesItemDecoration extends RecyclerView.ItemDecoration {
    public final PresentedSlidesView slidesView;
    public final LinearLayoutManager layoutManager;
    public final ThumbnailSlideView thumbnailView;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // super leaves outRect zeroed, so at most one side is set below.
        super.getItemOffsets(outRect, view, parent, state);
        PresentedSlidesView presentedSlidesView = this.slidesView;
        int position = parent.getChildAdapterPosition(view);
        int itemCount = presentedSlidesView.presentedSlidesAdapter.getCurrentList().size();
        // Applies only when this view is the first or the last item; with 3 items the last index
        // is 2.
        if (position == 0 || position == itemCount - 1) {
            List currentList = this.slidesView.presentedSlidesAdapter.getCurrentList();
            Iterator iterator = currentList.iterator();
            // Index of the first CurrentSlideData. It becomes -1 when there is none, and then no
            // offset is added.
            int i = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    i = -1;
                    break;
                } else if (((SlideData) iterator.next()) instanceof SlideData.CurrentSlideData) {
                    break;
                } else {
                    i++;
                }
            }
            if (i == -1) {
                return;
            }
            LinearLayoutManager firstManager = this.layoutManager;
            int firstVisiblePosition = firstManager.findFirstCompletelyVisibleItemPosition();

            LinearLayoutManager lastManager = this.layoutManager;
            int lastVisiblePosition = lastManager.findLastCompletelyVisibleItemPosition();
            // Either end is -1 when no view was found. Since i is at least 0, a range of -1..-1
            // never contains it.
            IntProgression visibleItems = new IntRange(firstVisiblePosition, lastVisiblePosition);
            boolean z2 = false;
            // Layout direction 0 is View.LAYOUT_DIRECTION_LTR. Each direction compares i with a
            // different layout manager value.
            if (this.slidesView.getLayoutDirection() == 0) {
                if (i == this.layoutManager.findFirstVisibleItemPosition()) {
                    z2 = true;
                } else {
                    z2 = false;
                }
            } else {
                if (i == this.layoutManager.findLastCompletelyVisibleItemPosition()) {
                    z2 = true;
                }
            }
            boolean isItemVisible = z2;
            // Reserve room for the current slide's thumbnail on the side it is scrolled off to
            if (!isItemVisible && !(i <= visibleItems.getLast() && visibleItems.getFirst() <= i)) {
                // If the first visible position is greater than i, the space goes on the left, otherwise on the right.
                // The width is the thumbnail's current width, which is 0 before it is laid out.
                if (this.layoutManager.findFirstVisibleItemPosition() > i) {
                    outRect.left = this.thumbnailView.getWidth();
                } else {
                    outRect.right = this.thumbnailView.getWidth();
                }
            }
        }
    }

    public PresentedSlidesItemDecoration(PresentedSlidesView slidesView, LinearLayoutManager layoutManager, ThumbnailSlideView thumbnailView) {
        this.slidesView = slidesView;
        this.layoutManager = layoutManager;
        this.thumbnailView = thumbnailView;
    }
}
