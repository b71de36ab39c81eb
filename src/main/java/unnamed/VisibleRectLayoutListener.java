/*
 * Layout-change listener that, whenever the view it is attached to changes layout, copies the
 * global visible bounds of the stored view into the shared rect. It ignores the callback's own
 * view and coordinates.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity;

public final class VisibleRectLayoutListener implements View.OnLayoutChangeListener {
    public final View view;

    public VisibleRectLayoutListener(View view, Rect rect) {
        this.view = view;
        this.rect = rect;
    }

    public final Rect rect;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View view2 = this.view;
        Rect rect = this.rect;
        JoinScreenActivity.UrlValidator urlValidator = JoinScreenActivity.Companion;
        Intrinsics.checkNotNullParameter(view2, "$view");
        Intrinsics.checkNotNullParameter(rect, "$rect");
        // getGlobalVisibleRect writes into rect in place, so any holder of the same Rect sees the
        // new bounds. Its boolean result, false when no part of the view is visible, is ignored
        // here.
        view2.getGlobalVisibleRect(rect);
    }
}
