/*
 * Bottom navigation menu container that measures its item views in one of two width schemes and
 * lays them out side by side in a row. onMeasure stores each child's target width in itemWidths by
 * child index, then measures every visible child at exactly that width. onLayout places visible
 * children left to right, or right to left under an RTL layout direction, using those measured
 * widths. The shifting scheme, which gives the selected item its own wider slot, applies only when
 * isShifted reports true and itemHorizontalTranslationEnabled has been set.
 */
package unnamed;
import androidx.core.view.ViewCompat;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import com.zoho.showtime.viewer.R;

import java.util.WeakHashMap;

public final class BottomNavigationMenuView extends NavigationMenuView
{
    public final int activeItemMaxWidth;
    public final int activeItemMinWidth;
    public boolean itemHorizontalTranslationEnabled;
    public final int itemMaxWidth;
    public final int itemMinWidth;
    /**
     * Per-child widths computed in onMeasure; the array has 5 slots indexed by child position,
     * with 0 for gone children.
     */
    public int[] itemWidths;
    
    public BottomNavigationMenuView(final Context context) {
        super(context);
        // Wrap-content in both directions, centered by gravity 17 (Gravity.CENTER) within a
        // FrameLayout parent.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        this.setLayoutParams(layoutParams);
        final Resources resources = this.getResources();
        this.itemMaxWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        this.itemMinWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        this.activeItemMaxWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        this.activeItemMinWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
        this.itemWidths = new int[5];
    }
    
    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        final int childCount = this.getChildCount();
        final int width = right - left;
        final int height = bottom - top;
        int usedWidth = 0;
        // Gone children (visibility 8) take no space, so each visible child starts where the
        // previous visible one ended.
        for (int i = 0; i < childCount; ++i) {
            final View child = this.getChildAt(i);
            if (child.getVisibility() != 8) {
                final WeakHashMap<View, InsetsCompat> insetsMap = ViewCompat.insetsMap;
                // Lay children out from the right in right-to-left layouts
                if (ViewCompat.LayoutDirectionHelper.getLayoutDirection(this) == 1) {
                    final int childRight = width - usedWidth;
                    child.layout(childRight - child.getMeasuredWidth(), 0, childRight, height);
                }
                else {
                    child.layout(usedWidth, 0, child.getMeasuredWidth() + usedWidth, height);
                }
                usedWidth += child.getMeasuredWidth();
            }
        }
    }
    
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final androidx.appcompat.view.menu.e menu = this.getMenu();
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        final int itemCount = menu.m().size();
        final int childCount = this.getChildCount();
        final int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Every child is given the full available height as an exact spec.
        final int measureSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
        if (this.isShifted(this.getLabelVisibilityMode(), itemCount) && this.itemHorizontalTranslationEnabled) {
            final View selectedChild = this.getChildAt(this.getSelectedItemPosition());
            int activeItemWidth = this.activeItemMinWidth;
            if (selectedChild.getVisibility() != 8) {
                // The selected child may report any width up to activeItemMaxWidth, but its slot
                // is never narrower than activeItemMinWidth.
                selectedChild.measure(View.MeasureSpec.makeMeasureSpec(this.activeItemMaxWidth, Integer.MIN_VALUE), measureSpec);
                activeItemWidth = Math.max(activeItemWidth, selectedChild.getMeasuredWidth());
            }
            final int inactiveCount = itemCount - (selectedChild.getVisibility() != 8 ? 1 : 0);
            // The active slot is capped so each inactive item can still get itemMinWidth; for
            // example, width 1080, 3 inactive items with a minimum of 100, and an active item
            // measured at 250 with a maximum of 300 give min(780, 250) = 250.
            final int activeWidth = Math.min(width - this.itemMinWidth * inactiveCount, Math.min(activeItemWidth, this.activeItemMaxWidth));
            final int remainingWidth = width - activeWidth;
            // Continuing the example, 830 remaining pixels over 3 inactive items give 276 each
            // unless itemMaxWidth is smaller; a zero count divides by 1 instead.
            final int inactiveWidth = Math.min(remainingWidth / (inactiveCount == 0 ? 1 : inactiveCount), this.itemMaxWidth);
            // Leftover pixels are spread one by one over the visible items
            int extraWidth = remainingWidth - inactiveCount * inactiveWidth;
            for (int i = 0; i < childCount; ++i) {
                if (this.getChildAt(i).getVisibility() != 8) {
                    this.itemWidths[i] = i == this.getSelectedItemPosition() ? activeWidth : inactiveWidth;
                    if (extraWidth > 0) {
                        ++this.itemWidths[i];
                        --extraWidth;
                    }
                }
                else {
                    this.itemWidths[i] = 0;
                }
            }
        }
        else {
            // Without shifting, all items share the width equally, capped at activeItemMaxWidth;
            // width 1000 over 3 items gives 333 each, and the one leftover pixel widens the first
            // visible item to 334.
            final int itemWidth = Math.min(width / (itemCount == 0 ? 1 : itemCount), this.activeItemMaxWidth);
            int extraWidth = width - itemCount * itemWidth;
            for (int i = 0; i < childCount; ++i) {
                if (this.getChildAt(i).getVisibility() != 8) {
                    final int[] itemWidths = this.itemWidths;
                    itemWidths[i] = itemWidth;
                    if (extraWidth > 0) {
                        ++itemWidths[i];
                        --extraWidth;
                    }
                }
                else {
                    this.itemWidths[i] = 0;
                }
            }
        }
        // The row's width is the sum of the measured children, which can be less than the
        // available width when the caps apply.
        int totalWidth = 0;
        for (int j = 0; j < childCount; ++j) {
            final View child = this.getChildAt(j);
            if (child.getVisibility() != 8) {
                child.measure(View.MeasureSpec.makeMeasureSpec(this.itemWidths[j], 1073741824), measureSpec);
                child.getLayoutParams().width = child.getMeasuredWidth();
                totalWidth += child.getMeasuredWidth();
            }
        }
        // Width is reported as exactly the summed child widths; height is resolved against the
        // incoming height spec.
        this.setMeasuredDimension(View.resolveSizeAndState(totalWidth, View.MeasureSpec.makeMeasureSpec(totalWidth, 1073741824), 0), View.resolveSizeAndState(height, heightMeasureSpec, 0));
    }
    
    @Override
    public final NavigationItemView createItemView(final Context context) {
        return new BottomNavigationItemView(context);
    }
    
    /**
     * Read only by onMeasure; setting it does not itself request a new layout.
     */
    public void setItemHorizontalTranslationEnabled(final boolean itemHorizontalTranslationEnabled) {
        this.itemHorizontalTranslationEnabled = itemHorizontalTranslationEnabled;
    }
}
