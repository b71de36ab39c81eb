/*
 * Removes one animation state from its transition when disposed. Both are fixed at construction,
 * so each disposable can only detach the state it was built with.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class AnimationDisposable implements Disposable {
    public final AnimationTransition.AnimationState animation;
    public final AnimationTransition transition;

    public AnimationDisposable(AnimationTransition animationTransition, AnimationTransition.AnimationState animationState) {
        this.transition = animationTransition;
        this.animation = animationState;
    }

    @Override
    public final void dispose() {
        AnimationTransition transition = this.transition;
        AnimationTransition.AnimationState animation = this.animation;
        // Both references are checked first, so a disposable built with either one null throws
        // here instead of touching the animations collection.
        Objects.requireNonNull(transition);
        Intrinsics.checkNotNullParameter(animation, "animation");
        transition.animations.remove(animation);
    }
}
