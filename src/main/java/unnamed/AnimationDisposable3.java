/*
 * One-argument function run as a disposable effect. It adds the child animation to its parent
 * transition's animations list, then returns an AnimationDisposable2 that holds the same
 * transition and child.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class AnimationDisposable3 extends Lambda implements Func1 {

    public final AnimatedTransition<Object> animation;

    public final AnimatedTransition<Object>.ChildAnimation<Object, Object> listener;

    public AnimationDisposable3(
            AnimatedTransition<Object> animation,
            AnimatedTransition<Object>.ChildAnimation<Object, Object> animationListener) {
        super(1);
        this.animation = animation;
        this.listener = animationListener;
    }


    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((EffectScope) obj, "$this$DisposableEffect");
        // A missing transition fails here with NullPointerException, before anything is added to
        // the list.
        Objects.requireNonNull(this.animation);
        Intrinsics.checkNotNullParameter(this.listener, "animation");
        this.animation.animations.add(this.listener);
        return new AnimationDisposable2(this.animation, this.listener);
    }
}
