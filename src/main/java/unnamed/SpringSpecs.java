/*
 * Keeps shared animation specs and converters in static fields and builds transitions from spring
 * specs. The static block pairs the TransformOrigin converters and creates three springs from the
 * value 400, each with its own threshold, plus a float state starting at 1. The methods wrap fade
 * or scale specs in TransitionData.
 */
package unnamed;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.runtime.FloatState;
import kotlin.jvm.internal.Intrinsics;

public final class SpringSpecs {

    public static final TwoWayConverter offsetConverter;
    public static final FloatState defaultFloatSpring;
    public static final SpringSpec<Float> floatSpring;
    public static final SpringSpec<IntOffset> offsetSpring;
    public static final SpringSpec<TimeValue> intSpring;

    static
    {
        SizeToVectorConverter toVector = SizeToVectorConverter.INSTANCE;
        VectorToSizeConverter fromVector = VectorToSizeConverter.INSTANCE;
        TwoWayConverter defaultConverter = VectorConverters.DEFAULT;
        // Pairs the two converters so a TransformOrigin can be animated as a two-component vector
        // and then converted back.
        offsetConverter = new TwoWayConverter<>(toVector, fromVector);
        defaultFloatSpring = (FloatState) ComposeHelpers.floatStateOf(1.0F);
        floatSpring = SpringFactory.spring(400.0F, null, 5);
        IntOffset.Companion offsetCompanion = IntOffset.Companion;
        long offsetThreshold = OffsetDefaults.threshold();
        offsetSpring = SpringFactory.spring(400.0F, new IntOffset(offsetThreshold), 1);
        // Packs (1, 1) into one long to serve as the threshold of intSpring.
        long packedValue = ValuePacking.pack(1, 1);
        intSpring = SpringFactory.spring(400.0F, new TimeValue(packedValue), 1);
    }

    public static EnterExitTransition floatSpringState(AnimationSpec animationSpec, int i) {
        // When the lowest bit of i is set, the given spec is replaced by a default spring from
        // 400; when it is clear, a null spec fails the non-null check.
        if ((i & 1) != 0) {
            animationSpec = SpringFactory.spring(400.0F, null, 5);
        }
        Intrinsics.checkNotNullParameter(animationSpec, "animationSpec");
        // Returns a SizeHolder around a fade spec with value 0 that runs on the chosen animation.
        return new SizeHolder(new TransitionData(new FadeSpec(0.0F, animationSpec), null, null, 14));
    }

    public static ExitTransition offsetSpringState(AnimationSpec animationspec, int i)
    {
        if ((i & 1) != 0)
        {
            animationspec = SpringFactory.spring(400.0F, null, 5);
        }
        Intrinsics.checkNotNullParameter(animationspec, "animationSpec");
        // Same as floatSpringState, but returns an ExitTransition through OffsetStateImpl.
        return new OffsetStateImpl(new TransitionData(new FadeSpec(0.0F, animationspec), null, null, 14));
    }

    public static EnterExitTransition sizeSpringState(AnimationSpec animationspec)
    {
        TransformOrigin.Companion originCompanion = TransformOrigin.Companion;
        long center = TransformOrigin.Center;
        // Scales from 0.92 around the center origin, using the given spec.
        return new SizeHolder(new TransitionData(null, null, new ScaleSpec(0.92F, center, animationspec, null), 7));
    }
}
