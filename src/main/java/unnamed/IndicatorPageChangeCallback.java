/*
 * Relays ViewPager2's callbacks into a CirclePageIndicator by writing its fields directly, then
 * passes each callback unchanged to the indicator's optional pageChangeListener. onPageScrolled
 * sets the dot and its offset and redraws; onPageSelected only records the position.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The page dots' callback on their ViewPager2: the current dot follows the pages as they scroll
 * (mirrored in RTL, as setCurrentItem stores it) and the indicator's listener hears the same.
 */
public final class IndicatorPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final CirclePageIndicator indicator;

    public IndicatorPageChangeCallback(CirclePageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        RecyclerView.Adapter<?> adapter = indicator.viewPager.getAdapter();
        // In RTL the dot is counted from the far end. With 5 pages, position 1 becomes dot 3 (5 -
        // 1 - 1), and the offset is negated so the dot slides the other way. With no adapter the
        // count is unknown, so even RTL takes the plain branch.
        if (indicator.isRtl() && adapter != null) {
            indicator.currentPage = adapter.getItemCount() - position - 1;
            indicator.pageOffset = -positionOffset;
        } else {
            indicator.currentPage = position;
            indicator.pageOffset = positionOffset;
        }
        // Redraws so the dots show the page and offset just stored.
        indicator.invalidate();
        if (indicator.pageChangeListener != null) {
            // The listener gets ViewPager2's raw position and offset, not the mirrored values
            // stored above.
            indicator.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Selection changes only scrollPosition and is not mirrored; the drawn dot moves through
        // onPageScrolled.
        indicator.scrollPosition = position;
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
