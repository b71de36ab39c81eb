/*
 * Runs when a fade-in on binding.C starts and ends. b makes the view visible and, if its parent is
 * a View, passes that parent to ny6.h.c. c sets the view fully opaque, calls binding.F.d(null) and
 * clears the F field.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewFadeInListener
        extends b17 {
    public final yf binding;

    @Override
    public final void b() {
        // The view is made visible at the start of the animation, so the fade is seen.
        this.binding.C.setVisibility(View.VISIBLE);
        if (this.binding.C.getParent() instanceof View) {
            View parent = (View) this.binding.C.getParent();
            WeakHashMap<View, y07> animators = ny6.a_4;
            ny6.h.c(parent);
        }
    }

    @Override
    public final void c() {
        // The view is left fully opaque however the animation ended.
        this.binding.C.setAlpha(1.0f);
        this.binding.F.d(null);
        // Cleared after d(null) is called on it, so a later c on the same binding would throw a
        // NullPointerException at F.d.
        this.binding.F = null;
    }

    public ViewFadeInListener(yf delegate) {
        super();
        this.binding = delegate;
    }
}
