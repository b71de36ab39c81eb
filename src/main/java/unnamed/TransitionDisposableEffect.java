/*
 * DisposableEffect body that adds a target transition to the initial transition's `transitions`
 * list. It returns a TransitionDisposeResult that holds both transitions, presumably for undoing
 * the registration when the effect is disposed. The scope argument is only checked for null.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import android.view.animation.AnimationSet;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class TransitionDisposableEffect extends Lambda implements Function1 {
    public final AnimationSet<Object> initialTransition;
    public final AnimationSet<Object> targetTransition;

    public TransitionDisposableEffect(AnimationSet<Object> animationSet, AnimationSet<Object> animationSet2) {
        super(1);
        this.initialTransition = animationSet;
        this.targetTransition = animationSet2;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast throws if the argument is not a DisposableEffectScope, and the null check names
        // the Kotlin receiver.
        Intrinsics.checkNotNullParameter((DisposableEffectScope) value, "$this$DisposableEffect");
        AnimationSet<Object> animationSet = this.initialTransition;
        AnimationSet<Object> animationSet2 = this.targetTransition;
        Objects.requireNonNull(animationSet);
        Intrinsics.checkNotNullParameter(animationSet2, "transition");
        // The same target is appended every time this runs, so running it twice adds a duplicate
        // entry.
        animationSet.transitions.add(animationSet2);
        AnimationSet<Object> animationSet3 = this.initialTransition;
        AnimationSet<Object> animationSet4 = this.targetTransition;
        // The result gets both transitions, which lets it find the entry that was just added.
        return new TransitionDisposeResult(animationSet3, animationSet4);
    }
}
