/*
 * Adapter data observer that refreshes its page indicator on every kind of data change. Each
 * callback ignores its positions, counts and payload and makes the same static updateIndicators
 * call, so inserting one item and replacing the whole data set cause the same work.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.view.custom.PageIndicatorWithText2;

public final class PageIndicatorDataObserver extends RecyclerView.AdapterDataObserver {
    public final PageIndicatorWithText2 indicator;

    public PageIndicatorDataObserver(PageIndicatorWithText2 pageIndicatorWithText2) {
        this.indicator = pageIndicatorWithText2;
    }

    @Override
    public final void onChanged() {
        // Covers whole-data-set changes, where the adapter gives no range.
        PageIndicatorWithText2.updateIndicators(this.indicator);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        PageIndicatorWithText2.updateIndicators(this.indicator);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // The payload form is overridden separately so payload updates also refresh the indicator,
        // without going through the two-argument form.
        PageIndicatorWithText2.updateIndicators(this.indicator);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        PageIndicatorWithText2.updateIndicators(this.indicator);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        PageIndicatorWithText2.updateIndicators(this.indicator);
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        PageIndicatorWithText2.updateIndicators(this.indicator);
    }
}
