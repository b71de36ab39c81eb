/*
 * Animator listener that copies each animated value into the collapsing toolbar's scrim alpha; the
 * animator must produce Integer values, such as one built with ofInt, or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ScrimAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CollapsingToolbarLayout layout;

    public ScrimAlphaUpdateListener(CollapsingToolbarLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.layout.setScrimAlpha((Integer)animation.getAnimatedValue());
    }
}
