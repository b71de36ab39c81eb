/*
 * Watches each layout pass of a PresentationFrameLayout and acts only when the visibility of its
 * expanded or minimized view changes. The last pair of visibilities is kept in two fields, which
 * start null so the first pass always acts. When the minimized view is hidden, it resets the
 * layout's zoom and saved position and redraws. When the minimized view is shown, it schedules the
 * layout's layoutRunnable, either at once or after 500 ms.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zoho.showtime.viewer.view.PresentationFrameLayout;

import java.util.Objects;

public final class ToggleViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Null until the first layout pass; after that, the minimized view's visibility from the last
     * pass that acted.
     */
    public Boolean minimizedVisible;
    public Boolean expandedVisible;
    public final PresentationFrameLayout layout;

    @Override
    public final void onGlobalLayout() {
        boolean z;
        boolean z2;
        View expandedView = this.layout.expandedView;
        // GONE, INVISIBLE and a missing view all count as not visible.
        if (expandedView != null && expandedView.getVisibility() == View.VISIBLE) {
            z = true;
        } else {
            z = false;
        }
        View minimizedView = this.layout.minimizedView;
        if (minimizedView != null && minimizedView.getVisibility() == View.VISIBLE) {
            z2 = true;
        } else {
            z2 = false;
        }
        Objects.requireNonNull(this.layout);
        // Nothing to do when the visibility of both views is unchanged
        if (this.expandedVisible != null && this.minimizedVisible != null
                && Intrinsics.areEqual(this.expandedVisible, Boolean.valueOf(z))
                && Intrinsics.areEqual(this.minimizedVisible, Boolean.valueOf(z2))) {
            Objects.requireNonNull(this.layout);
            return;
        }
        // Stored before the layout changes below, so a layout pass they trigger sees no change and
        // returns early.
        this.expandedVisible = Boolean.valueOf(z);
        this.minimizedVisible = Boolean.valueOf(z2);
        PresentationFrameLayout presentationFrameLayout = this.layout;
        // currentPosition is set to 2 only when dragging is allowed and the minimized view is
        // hidden.
        if (presentationFrameLayout.allowDrag && !z2) {
            int state = PresentationFrameLayout.DEFAULT_STATE;
            presentationFrameLayout.currentPosition = 2;
        }
        if (!z2) {
            // These resets run before updateAllViews so the redraw uses the cleared zoom mode and
            // position.
            presentationFrameLayout.zoomMode = 2;
            presentationFrameLayout.savedPosition = null;
            presentationFrameLayout.updateAllViews();
            this.layout.setToggleViewInProgress(false);
        }
        // Both branches post the same runnable; this one just returns afterward. Example: expanded
        // hidden and minimized visible takes the second branch and posts after 500 ms unless
        // postNow is set. A hidden minimized view posts nothing.
        if (z && z2) {
            PresentationFrameLayout presentationFrameLayout22 = this.layout;
            if (presentationFrameLayout22.postNow) {
                presentationFrameLayout22.post(presentationFrameLayout22.layoutRunnable);
            } else {
                presentationFrameLayout22.postDelayed(presentationFrameLayout22.layoutRunnable, 500L);
            }
            return;
        } else if (z2) {
            PresentationFrameLayout presentationFrameLayout23 = this.layout;
            if (presentationFrameLayout23.postNow) {
                presentationFrameLayout23.post(presentationFrameLayout23.layoutRunnable);
            } else {
                presentationFrameLayout23.postDelayed(presentationFrameLayout23.layoutRunnable, 500L);
            }
        }
    }

    public ToggleViewLayoutListener(PresentationFrameLayout presentationFrameLayout) {
        this.layout = presentationFrameLayout;
    }
}
