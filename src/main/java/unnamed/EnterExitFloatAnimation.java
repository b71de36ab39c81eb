/*
 * Picks the float animation spec for a scale animation from the current transition segment.
 * Entering (PreEnter to Visible) uses the scale spec of the enter config, and exiting (Visible to
 * PostExit) uses that of the exit config. Either falls back to a shared float spring when the
 * config has no scale or its scale has no spec.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnterExitFloatAnimation extends Lambda implements Function3 {
    public final MergeableConfig enterTransition;
    public final ExitConfig exitTransition;

    public EnterExitFloatAnimation(MergeableConfig enterTransition, ExitConfig exitTransition) {
        super(3);
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FloatAnimationSpec spec;
        AnimationSet.StatePair segment = (AnimationSet.StatePair) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(segment, "$this$animateFloat");
        composer.e(-53984035);
        GroupKey key = ComposerKeys.key;
        // The checks run in order, entering first and then exiting; any other segment, such as
        // Visible to Visible, gets the spring.
        if (segment.isTransitioning(EnterExitPhase.PreEnter, EnterExitPhase.Visible)) {
            ScaleSpec scale = this.enterTransition.getConfig().scale;
            if (scale == null || (spec = scale.animationSpec) == null) {
                spec = SpringSpecs.floatSpring;
            }
        } else if (segment.isTransitioning(EnterExitPhase.Visible, EnterExitPhase.PostExit)) {
            ScaleSpec exitScale = this.exitTransition.getConfig().scale;
            if (exitScale == null || (spec = exitScale.animationSpec) == null) {
                spec = SpringSpecs.floatSpring;
            }
        } else {
            spec = SpringSpecs.floatSpring;
        }
        composer.K();
        return spec;
    }
}
