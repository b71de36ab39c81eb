/*
 * Static methods that each call the matching nested-scrolling callback on the given ViewParent and
 * return its result unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class NestedScrollingHelper {

    public static boolean onNestedFling(ViewParent parent, View target, float velocityX, float velocityY, boolean consumed) {
        return parent.onNestedFling(target, velocityX, velocityY, consumed);
    }

    public static boolean onNestedPreFling(ViewParent parent, View target, float velocityX, float velocityY) {
        return parent.onNestedPreFling(target, velocityX, velocityY);
    }

    /**
     * consumed is the caller's two-element array for x and y; the parent writes into it how much
     * it used, so the caller reads it after this returns.
     */
    public static void onNestedPreScroll(ViewParent parent, View target, int dx, int dy, int[] consumed) {
        parent.onNestedPreScroll(target, dx, dy, consumed);
    }

    public static void onNestedScroll(ViewParent parent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    public static void onNestedScrollAccepted(ViewParent parent, View child, View target, int axes) {
        parent.onNestedScrollAccepted(child, target, axes);
    }

    /**
     * True means the parent accepts the nested scroll, and the accept, pre-scroll and scroll, and
     * stop callbacks then follow in that order.
     */
    public static boolean onStartNestedScroll(ViewParent parent, View child, View target, int axes) {
        return parent.onStartNestedScroll(child, target, axes);
    }

    public static void onStopNestedScroll(ViewParent parent, View child) {
        parent.onStopNestedScroll(child);
    }
}
