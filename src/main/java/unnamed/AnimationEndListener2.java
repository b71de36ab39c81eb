/*
 * Listens for an animator's end, calls end() on the owner, then removes itself from that animator
 * so this listener reacts to only one end per registration.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener2 extends AnimatorListenerAdapter {
    public final AnimationOwner owner;

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.owner.end();
        animator.removeListener(this);
    }

    public AnimationEndListener2(AnimationOwner owner) {
        this.owner = owner;
    }
}
