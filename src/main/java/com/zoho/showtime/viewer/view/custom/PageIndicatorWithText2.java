/*
 * Ties to a ViewPager2 and switches between a dot indicator and page-count text. setViewPager2
 * registers an adapter observer, a global layout listener and a page change callback, then hands
 * the pager to the dot indicator. Each page selection runs updateIndicators. That method counts
 * the adapter's items and hides the whole view for 0 or 1 pages. It shows the dots for 2 to 5
 * pages and the text for more. Until setViewPager2 is called, viewPager is null, the count is 0
 * and updateIndicators hides the view.
 */
package com.zoho.showtime.viewer.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Ref;

import unnamed.CirclePageIndicator;
import unnamed.GlobalLayoutListener;
import unnamed.PageIndicatorAdder;
import unnamed.PageIndicatorDataObserver;
import unnamed.PageIndicatorInflater;
import unnamed.ViewVisibilityKt;

/**
 * Page indicator that shows "current/total" text in place of the indicator
 * view when there are more than five pages.
 */
public final class PageIndicatorWithText2 extends FrameLayout {
    /**
     * Created lazily by PageIndicatorInflater on first getTextView call.
     */
    public final Lazy textView;
    /**
     * Created lazily by PageIndicatorAdder on first use.
     */
    public final Lazy indicatorView;
    public ViewPager2 viewPager;
    public final PageIndicatorDataObserver adapterObserver;

    public PageIndicatorWithText2(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = LazyKt.lazy(new PageIndicatorInflater(this, 1));
        indicatorView = LazyKt.lazy(new PageIndicatorAdder(this));
        adapterObserver = new PageIndicatorDataObserver(this);

    }

    private final CirclePageIndicator getIndicatorView() {
        return (CirclePageIndicator) indicatorView.getValue();
    }

    public final TextView getTextView() {
        return (TextView) textView.getValue();
    }


    public final void setViewPager2(ViewPager2 viewPager2) {
        this.viewPager = viewPager2;
        // The adapter sits in a Ref.ObjectRef so GlobalLayoutListener receives the same holder.
        Ref.ObjectRef<RecyclerView.Adapter> adapter = new Ref.ObjectRef<>();
        adapter.element = viewPager2.getAdapter();
        if (adapter.element != null) {
            // RecyclerView throws IllegalStateException when the observer is already registered,
            // as when the same adapter is seen again; that case is ignored.
            try {
                (adapter.element).registerAdapterDataObserver(this.adapterObserver);
            } catch (IllegalStateException ignored) {
                //no-op
            }
        }

        viewPager2.getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutListener(viewPager2, adapter, this));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int index) {
                PageIndicatorWithText2.updateIndicators(PageIndicatorWithText2.this);
            }
        });
        // The dot indicator follows the same pager for its own positions.
        this.getIndicatorView().setViewPager2(viewPager2);
    }

    public static final int DEFAULT_INDEX = 0;

    public static final void updateIndicators(PageIndicatorWithText2 indicatorWithText2) {
        // Redraws the dots first so they match the newly selected page.
        indicatorWithText2.getIndicatorView().invalidate();
        int totalCards = 0;
        boolean isVisible;

        ViewPager2 pager = indicatorWithText2.viewPager;
        if (pager != null) {
            RecyclerView.Adapter adapter = pager.getAdapter();
            if (adapter != null) {
                totalCards = adapter.getItemCount();
            }
        }

        // One page needs no indicator, so the whole view hides; two or more show it.
        isVisible = totalCards > 1;
        if (isVisible) {
            ViewVisibilityKt.show(indicatorWithText2);
        } else {
            ViewVisibilityKt.hide(indicatorWithText2);
        }

        if (totalCards > 1) {
            if (totalCards > 5) {
                int currentIndex = DEFAULT_INDEX;
                ViewPager2 currentPager = indicatorWithText2.viewPager;
                if (currentPager != null) {
                    currentIndex = currentPager.getCurrentItem();
                }

                // The page index is zero-based and the addition runs before the concatenation, so
                // the third of 8 pages shows "3/8".
                indicatorWithText2.getTextView().setText(
                        currentIndex + 1 + "/" + totalCards);
                ViewVisibilityKt.hide(indicatorWithText2.getIndicatorView());
                ViewVisibilityKt.show(indicatorWithText2.getTextView());
            } else {
                // Clears stale count text left from a time with more than five pages.
                indicatorWithText2.getTextView().setText("");
                ViewVisibilityKt.show(indicatorWithText2.getIndicatorView());
                ViewVisibilityKt.hide(indicatorWithText2.getTextView());
            }

        }
    }

}
