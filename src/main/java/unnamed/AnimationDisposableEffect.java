/*
 * Invoked with an effect scope, this callback registers its animation with the owning group,
 * raises the group's refresh flag, and returns a dispose object built from the same owner and
 * animation. Each invocation adds the animation once more, so the effect must run only once per
 * registration.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class AnimationDisposableEffect extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object receiver) {
        Intrinsics.checkNotNullParameter((EffectScope) receiver, "$this$DisposableEffect");
        TransitionGroup owner = this.owner;
        TransitionGroup.AnimationState<Object, Object> animation = this.animation;
        Objects.requireNonNull(owner);
        Intrinsics.checkNotNullParameter(animation, "animation");
        owner.animations.add(animation);
        // Tells the group to refresh now that its animation list has grown.
        owner.refreshNeeded.setValue(Boolean.TRUE);
        return new RemoveAnimationOnDispose(this.owner, this.animation);
    }

    public final TransitionGroup.AnimationState<Object, Object> animation;

    public final TransitionGroup owner;

    public AnimationDisposableEffect(TransitionGroup owner, TransitionGroup.AnimationState<Object, Object> animation) {
        super(1);
        this.owner = owner;
        this.animation = animation;
    }
}
