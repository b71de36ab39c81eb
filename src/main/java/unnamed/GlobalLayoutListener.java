package unnamed;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zoho.showtime.viewer.view.custom.PageIndicatorWithText2;

import kotlin.jvm.internal.Ref;

/**
 * Follows the pager's adapter for a PageIndicatorWithText2: when a layout finds another adapter
 * than the one the indicator observes, the indicator's data observer moves to the new adapter and
 * the indicator is updated.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewPager2 viewPager;
    public final Ref.ObjectRef<RecyclerView.Adapter> adapter;
    public final PageIndicatorWithText2 indicator;

    public GlobalLayoutListener(ViewPager2 viewPager, Ref.ObjectRef<RecyclerView.Adapter> adapter, PageIndicatorWithText2 indicator) {
        this.viewPager = viewPager;
        this.adapter = adapter;
        this.indicator = indicator;
    }

    @Override
    public void onGlobalLayout() {
        RecyclerView.Adapter current = viewPager.getAdapter();
        if (current == adapter.element) {
            return;
        }
        // As in setViewPager2, an observer that is not (or already) registered is not an error.
        try {
            if (adapter.element != null) {
                adapter.element.unregisterAdapterDataObserver(indicator.adapterObserver);
            }
        } catch (IllegalStateException ignored) {
        }
        adapter.element = current;
        try {
            if (current != null) {
                current.registerAdapterDataObserver(indicator.adapterObserver);
            }
        } catch (IllegalStateException ignored) {
        }
        PageIndicatorWithText2.updateIndicators(indicator);
    }
}
