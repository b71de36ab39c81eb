/*
 * Builds a composed modifier whose offset is driven by an Animatable that follows offsetProvider.
 * On first composition it remembers a derived state over the provider and an Animatable that
 * starts at the provider's current value. It then hands both to AnimateOffsetEffect through
 * ComposeEffectHelpers.keyedBlock with Unit as the key. Finally it passes modifierFactory a
 * remembered lambda built from the Animatable's internal AnimationState, and the factory's
 * modifier is the result.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.StateFactoryMarker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnimatedOffsetModifier extends Lambda implements Function3 {
    /**
     * Source of the target offset; this method reads it only through the derived state created on
     * first composition.
     */
    public final Function0<PackedOffset> offsetProvider;
    /**
     * Takes a lambda built around the animation state and returns the modifier that invoke hands
     * back.
     */
    public final Function1<Function0<PackedOffset>, Modifier2> modifierFactory;

    public AnimatedOffsetModifier(Function0<PackedOffset> function0, Function1<? super Function0<PackedOffset>, ? extends Modifier2> function1) {
        super(3);
        this.offsetProvider = function0;
        this.modifierFactory = (Function1<Function0<PackedOffset>, Modifier2>) (Function1) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier2 modifier2 = (Modifier2) obj;
        Composer composer = (Composer) obj2;
        ComposedModifierUtils.beginComposed((Number) obj3, modifier2, "$this$composed", composer, 759876635);
        Function0<PackedOffset> function0 = this.offsetProvider;
        composer.startReplaceableGroup(-1589795249);
        composer.startReplaceableGroup(-492369756);
        Object rememberedValue = composer.rememberedValue();
        Object obj4 = Composer.Companion.Empty;
        // Empty marks a slot that has never been written, so the derived state is created once and
        // the same object is returned on every later recomposition.
        if (rememberedValue == obj4) {
            rememberedValue = ComposeHelpers.createDerivedState(function0);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        StateFactoryMarker stateFactoryMarker = (StateFactoryMarker) rememberedValue;
        composer.startReplaceableGroup(-492369756);
        Object rememberedValue2 = composer.rememberedValue();
        if (rememberedValue2 == obj4) {
            // The Animatable starts at the provider's value at first composition;
            // OffsetConverters.initial is passed in the visibility threshold position of the
            // Animatable constructor, not as the start value.
            long j = ((PackedOffset) stateFactoryMarker.getValue()).packedValue;
            PackedOffset packedOffset = new PackedOffset(j);
            TwoWayConverter twoWayConverter = OffsetConverters.converter;
            long j2 = OffsetConverters.initial;
            PackedOffset initialOffset = new PackedOffset(j2);
            Intrinsics.checkNotNullParameter(twoWayConverter, "typeConverter");
            rememberedValue2 = new Animatable(packedOffset, twoWayConverter, initialOffset, "Animatable");
            composer.updateRememberedValue(rememberedValue2);
        }
        composer.endReplaceableGroup();
        Animatable animatable = (Animatable) rememberedValue2;
        Unit unit = Unit.INSTANCE;
        // The effect receives both the derived state and the Animatable; nothing else in this
        // method writes to the Animatable.
        ComposeEffectHelpers.keyedBlock(unit, new AnimateOffsetEffect(stateFactoryMarker, animatable, null), composer);
        AnimationState animationState = animatable.internalState;
        composer.endReplaceableGroup();
        Function1<Function0<PackedOffset>, Modifier2> function1 = this.modifierFactory;
        composer.startReplaceableGroup(1157296644);
        // The lambda is rebuilt only when the AnimationState instance differs from the previous
        // composition or the slot is empty, so modifierFactory otherwise receives the same lambda
        // object.
        boolean changed = composer.changed(animationState);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed || rememberedValue3 == obj4) {
            rememberedValue3 = new AnimatedOffsetLambda(animationState);
            composer.updateRememberedValue(rememberedValue3);
        }
        composer.endReplaceableGroup();
        Modifier2 modifier22 = (Modifier2) ((Function1) function1).invoke(rememberedValue3);
        // This end has no matching start in this method, so it closes a group opened before the
        // first startReplaceableGroup here and must stay paired with that earlier start.
        composer.endReplaceableGroup();
        return modifier22;
    }
}
