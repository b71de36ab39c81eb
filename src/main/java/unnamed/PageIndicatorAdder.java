/*
 * Completion callback that builds a CirclePageIndicator in the context of the wrapped
 * PageIndicatorWithText2. It lays the indicator out full width with wrap-content height, adds it
 * as a child of that view and returns it.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zoho.showtime.viewer.view.custom.PageIndicatorWithText2;

public final class PageIndicatorAdder extends Lambda implements CompletionCallback {
    public final PageIndicatorWithText2 indicator;

    public PageIndicatorAdder(PageIndicatorWithText2 indicator) {
        super(0);
        this.indicator = indicator;
    }

    @Override
    public final Object onComplete() {
        Context context = this.indicator.getContext();
        CirclePageIndicator pageIndicator = new CirclePageIndicator(context);
        PageIndicatorWithText2 parent = this.indicator;
        pageIndicator.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Each call adds a new indicator; it does not check for one added earlier.
        parent.addView(pageIndicator);
        return pageIndicator;
    }
}
