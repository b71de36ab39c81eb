/*
 * Waits for a view's next attach to a window, then unregisters itself and has
 * ViewAnimatorWrapper's companion restore that view; detach events are ignored.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class OneShotAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removing the listener first means each registration fires only once.
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap<View, PropertyAnimator> animators = ViewAnimatorWrapper.animators;
        ViewAnimatorWrapper.Companion.restore(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
