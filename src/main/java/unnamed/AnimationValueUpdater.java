/*
 * Completion callback that points a shared animation state at the start value, end value and spec
 * captured when it was built. If either captured value differs from the state's current initial or
 * target value, it overwrites all three and builds a new TargetAnimation using the state's type
 * converter. It then flags the outer transition's refreshChildNeeded and marks the state
 * unfinished and due to start on the next frame. If both values already match, the state is left
 * untouched.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class AnimationValueUpdater extends Lambda implements CompletionCallback {

    public final Object startValue;

    public final LoopingTransition.AnimationState<Object, Object> animatable;

    public final Object endValue;

    public final AnimSpec<Object> animationSpec;

    public AnimationValueUpdater(Object startValue, LoopingTransition.AnimationState<Object, Object> animatable, Object endValue, AnimSpec<Object> animationSpec) {
        super(0);
        this.startValue = startValue;
        this.animatable = animatable;
        this.endValue = endValue;
        this.animationSpec = animationSpec;
    }

    @Override
    public final Object onComplete() {
        // Intrinsics.areEqual is null-safe, so two nulls count as equal; calling again with
        // unchanged values does not restart the animation.
        if (!Intrinsics.areEqual(this.startValue, this.animatable.initialValue)
                || !Intrinsics.areEqual(this.endValue, this.animatable.targetValue)) {
            LoopingTransition.AnimationState<Object, Object> state = this.animatable;
            Object initialValue = this.startValue;
            Object targetValue = this.endValue;
            AnimSpec<Object> spec = this.animationSpec;
            Objects.requireNonNull(state);
            Intrinsics.checkNotNullParameter(spec, "animationSpec");
            state.initialValue = initialValue;
            state.targetValue = targetValue;
            state.animationSpec = spec;
            state.animation = new TargetAnimation<>(spec, state.typeConverter, initialValue, targetValue, null);
            state.this$0.refreshChildNeeded.setValue(Boolean.TRUE);
            state.isFinished = false;
            state.startOnTheNextFrame = true;
        }
        return Unit.INSTANCE;
    }
}
