/*
 * Keeps the owner's global layout listener on the view's tree observer only while the view is
 * attached to a window, adding it on attach and removing it on detach.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final LayoutListenerOwner owner;

    @Override
    public final void onViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.getViewTreeObserver().addOnGlobalLayoutListener(this.owner.globalLayoutListener);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this.owner.globalLayoutListener);
    }

    public ViewAttachListener(LayoutListenerOwner owner) {
        this.owner = owner;
    }
}
