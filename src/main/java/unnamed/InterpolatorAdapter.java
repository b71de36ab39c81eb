/*
 * Adapts an Easing to Android's Interpolator, passing each fraction to the easing and narrowing
 * its double result to float.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class InterpolatorAdapter implements Interpolator {
    public final Easing delegate;

    public InterpolatorAdapter(Easing easing) {
        this.delegate = easing;
    }

    @Override
    public final float getInterpolation(float f) {
        return (float) this.delegate.transform(f);
    }
}
