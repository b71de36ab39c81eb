/*
 * Chains ViewPropertyAnimator settings on a view that is held only weakly, so the wrapper does not
 * keep the view alive. Every method looks the view up again; once the view has been collected, the
 * method does nothing but still returns the wrapper so the chain can go on. View.animate() returns
 * the same animator for a view each time, so settings from separate calls build up on one
 * animator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {
    public final WeakReference<View> viewRef;

    public ViewAnimatorWrapper(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public final ViewAnimatorWrapper alpha2(float value) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().alpha(value);
        }

        return this;
    }

    public final ViewAnimatorWrapper translationY2(float value) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().translationY(value);
        }

        return this;
    }

    public final ViewAnimatorWrapper setDuration2(long duration) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }

        return this;
    }

    public final ViewAnimatorWrapper setListener2(ViewAnimationListener listener) {
        View view = this.viewRef.get();
        if (view != null) {
            applyListener(view, listener);
        }

        return this;
    }

    /**
     * A null listener clears any listener set earlier; otherwise the adapter forwards the events
     * together with this view.
     */
    public final void applyListener(View view, ViewAnimationListener listener) {
        if (listener != null) {
            view.animate().setListener(new ViewAnimatorListener(listener, view));
        } else {
            view.animate().setListener(null);
        }

    }

    public final ViewAnimatorWrapper setUpdateListener(ViewUpdateListener listener) {
        View view = this.viewRef.get();
        if (view != null) {
            // A null listener passes null to the animator, which clears any update listener set
            // earlier.
            ViewUpdateListenerAdapter updateListener =
                    listener != null ? new ViewUpdateListenerAdapter(listener, view) : null;
            AnimatorCompat.applyUpdateListener(view.animate(), updateListener);
        }

        return this;
    }

    /**
     * Cancels the running or pending property animations on the view; it returns nothing, so it
     * has to come last in a chain.
     */
    public final void cancel3() {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    /**
     * A static pass-through to setUpdateListener that returns the same animator it was given.
     */
    public static final class AnimatorCompat {
        public static ViewPropertyAnimator applyUpdateListener(ViewPropertyAnimator animator, ValueAnimator.AnimatorUpdateListener updateListener) {
            return animator.setUpdateListener(updateListener);
        }
    }
}
