/*
 * On every end of an animation, and Android also calls onAnimationEnd after a cancel, it sets the
 * given transformation behavior's field b to null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class ExpandableBehaviorAnimatorListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public ExpandableBehaviorAnimatorListener(ExpandableTransformationBehavior expandableTransformationBehavior) {
        this.behavior = expandableTransformationBehavior;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ExpandableTransformationBehavior expandableTransformationBehavior = this.behavior;
        expandableTransformationBehavior.b = null;
    }
}
