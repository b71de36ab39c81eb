/*
 * Composable helpers that keep transition objects alive across recompositions using StateHolder
 * slot storage. Each helper reads the next slot and rebuilds the object only when a key reported
 * by changed differs or the slot is still empty. It then registers a keyed effect tied to that
 * object. Every startGroup is closed by an endGroup, inner groups before outer ones, so the
 * nesting stays balanced.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.animation.AnimationSet;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TransitionState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.room.TypeConverter;
import kotlin.jvm.internal.Lambda;

public final class TransitionKt {
    /**
     * Returns the same DeferredAnimation for as long as changed reports no change in animationSet;
     * a changed set gets a new one.
     */
    public static final AnimationSet.DeferredAnimation rememberDeferredAnimation(AnimationSet animationSet, TypeConverter typeConverter, String str, StateHolder stateHolder, int i) {
        Intrinsics.checkNotNullParameter(animationSet, "<this>");
        Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
        stateHolder.startGroup(-1714122528);
        // Bit value 2 of i means the label was not supplied: with i = 3 the passed str is replaced
        // by DeferredAnimation, and with i = 1 it is kept.
        if ((i & 2) != 0) {
            str = "DeferredAnimation";
        }
        stateHolder.startGroup(1157296644);
        boolean changed = stateHolder.changed(animationSet);
        Object nextSlot = stateHolder.nextSlot();
        if (changed || nextSlot == StateHolder.EMPTY.value) {
            nextSlot = animationSet.new DeferredAnimation(typeConverter, str);
            stateHolder.updateValue(nextSlot);
        }
        stateHolder.endGroup();
        final AnimationSet.DeferredAnimation deferredAnimation = (AnimationSet.DeferredAnimation) nextSlot;
        ComposeEffectHelpers.keyedEffect(deferredAnimation, new DeferredAnimationEffect(animationSet, deferredAnimation), stateHolder);
        // While the set is running and a target has been set, the target's animation moves to the
        // converted current and target states, using the spec the target computes from the state.
        if (animationSet.isRunning$animation_core_release()) {
            final AnimationSet.DeferredAnimation.DeferredTarget target = deferredAnimation.getTarget();
            if (target != null) {
                final AnimationSet animationSet2 = deferredAnimation.owner;
                target.animation.updateTarget$animation_core_release(target.converter.convert(animationSet2.getState().getCurrentState()), target.converter.convert(animationSet2.getState().getTargetState()), (AnimationSpec) target.spec.invoke(animationSet2.getState()));
            }
        }
        stateHolder.endGroup();
        return deferredAnimation;
    }

    public static final ActionResult animateTransitionValue(final AnimationSet animationSet, Object t, Object t2, AnimationSpec animationSpec, TypeConverter typeConverter, String str, StateHolder stateHolder) {
        Intrinsics.checkNotNullParameter(animationSpec, "animationSpec");
        Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
        Intrinsics.checkNotNullParameter(str, "label");
        stateHolder.startGroup(-304821198);
        stateHolder.startGroup(1157296644);
        boolean changed = stateHolder.changed(animationSet);
        Object nextSlot = stateHolder.nextSlot();
        // The animation is built from t and from t2 converted to a vector, and it is rebuilt only
        // when animationSet changes.
        if (changed || nextSlot == StateHolder.EMPTY.value) {
            nextSlot = animationSet.new Animation2(t, VectorUtils.toVector(typeConverter, t2), typeConverter, str);
            stateHolder.updateValue(nextSlot);
        }
        stateHolder.endGroup();
        final AnimationSet.Animation2 animation2 = (AnimationSet.Animation2) nextSlot;
        // A running set pushes both t and t2 as the new target; otherwise only t2 and the spec are
        // passed to updateSpec.
        if (animationSet.isRunning$animation_core_release()) {
            animation2.updateTarget$animation_core_release(t, t2, animationSpec);
        } else {
            animation2.updateSpec$animation_core_release(t2, animationSpec);
        }
        stateHolder.startGroup(511388516);
        // The non-short-circuit | calls changed for both keys on every pass, so both keys are
        // checked each time.
        boolean changed2 = stateHolder.changed(animationSet) | stateHolder.changed(animation2);
        Object nextSlot2 = stateHolder.nextSlot();
        if (changed2 || nextSlot2 == StateHolder.EMPTY.value) {
            nextSlot2 = new AnimationDisposable3(animationSet, animation2);
            stateHolder.updateValue(nextSlot2);
        }
        stateHolder.endGroup();
        ComposeEffectHelpers.keyedEffect(animation2, (Function1) nextSlot2, stateHolder);
        stateHolder.endGroup();
        return animation2;
    }

    public static final <T> AnimationSet<T> rememberTransition(T t, String str, StateHolder stateHolder, int i, int i2) {
        stateHolder.startGroup(2029166765);
        // Bit value 2 of i2 replaces any passed label with null.
        if ((i2 & 2) != 0) {
            str = null;
        }
        stateHolder.startGroup(-492369756);
        Object nextSlot = stateHolder.nextSlot();
        StateHolder.ComposerEmpty.Value value = StateHolder.EMPTY.value;
        // Unlike the other helpers, this slot has no change key: the set is built from the first t
        // only, and later values reach it through updateState.
        if (nextSlot == value) {
            nextSlot = new AnimationSet<>(new TransitionState<>(t), str);
            stateHolder.updateValue(nextSlot);
        }
        stateHolder.endGroup();
        final AnimationSet<T> animationSet = (AnimationSet) nextSlot;
        animationSet.updateState$animation_core_release(t, stateHolder, (i & 14) | 48 | (i & 8));
        stateHolder.startGroup(1157296644);
        boolean changed = stateHolder.changed(animationSet);
        Object nextSlot2 = stateHolder.nextSlot();
        if (changed || nextSlot2 == value) {
            // The effect returns a DisposableWrapper for the set and is rebuilt only when the set
            // changes.
            class DisposableEffectBlock1 extends Lambda implements Function1 {
                public DisposableEffectBlock1() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                    return new DisposableWrapper(animationSet);
                }
            }
            nextSlot2 = new DisposableEffectBlock1();
            stateHolder.updateValue(nextSlot2);
        }
        stateHolder.endGroup();
        ComposeEffectHelpers.keyedEffect(animationSet, (Function1) nextSlot2, stateHolder);
        stateHolder.endGroup();
        return animationSet;
    }
}
