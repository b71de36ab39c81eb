/*
 * Chooses the animation spec for a float animation based on the direction of a transition segment.
 * Going from PreEnter to Visible uses the enter config's fade spec. Going from Visible to PostExit
 * uses the exit config's fade spec. Any other direction, or a missing fade or spec, falls back to
 * SpringSpecs.floatSpring.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TransitionFloatLambda extends FunctionLambda implements Function3 {

    public final MergeableConfig enterState;

    public final ExitTransitionConfig exitState;

    public TransitionFloatLambda(MergeableConfig mergeableConfig, ExitTransitionConfig exitTransitionConfig) {
        super(3);
        this.enterState = mergeableConfig;
        this.exitState = exitTransitionConfig;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxes the third argument to int before calling the typed overload.
        return invoke((jg6.Segment) obj, (StateHolder) obj2, ((Number) obj3).intValue());
    }

    public final AnimSpec invoke(jg6.Segment segment, StateHolder stateHolder, int changed) {
        AnimSpec spec;
        Intrinsics.checkNotNullParameter(segment, "$this$animateFloat");
        // The selection runs between startGroup and endGroup on the state holder, and the two
        // calls must stay paired on every path, including each fallback.
        stateHolder.startGroup(-57153604);
        GroupKey groupKey = GroupKeys.DEFAULT;
        hh1 preEnter = hh1.PreEnter;
        hh1 visible = hh1.Visible;
        if (segment.isTransitioningTo(preEnter, visible)) {
            FadeSettings enterFade = this.enterState.getConfig().fade;
            if (enterFade == null || (spec = enterFade.animationSpec) == null) {
                spec = SpringSpecs.floatSpring;
            }
        } else if (segment.isTransitioningTo(visible, hh1.PostExit)) {
            FadeSettings exitFade = this.exitState.getConfig().fade;
            if (exitFade == null || (spec = exitFade.animationSpec) == null) {
                spec = SpringSpecs.floatSpring;
            }
        } else {
            spec = SpringSpecs.floatSpring;
        }
        stateHolder.endGroup();
        return spec;
    }
}
