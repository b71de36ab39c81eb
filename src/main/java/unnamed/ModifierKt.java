/*
 * Adds an indication to a modifier: withIndication defers the work to composition through
 * ComposedModifiers.composed, where IndicationLambda asks the factory for an IndicationInstance
 * bound to the interaction source and keeps it in an IndicationElement. DefaultIndication wraps
 * DefaultIndicationFactory in a RememberedState.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.IndicationInstance;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;

public final class ModifierKt {

    public static final RememberedState DefaultIndication = new RememberedState(DefaultIndicationFactory.INSTANCE);

    public static final UiModifier withIndication(UiModifier modifier, InteractionSource interactionSource, IndicationFactory indicationFactory) {
        return ComposedModifiers.composed(modifier, EmptyScopeBlock.INSTANCE, new IndicationLambda(interactionSource, indicationFactory));
    }

    /**
     * Captures the source and factory so each composition of the modifier can create its own
     * instance.
     */
    public static final class IndicationLambda extends Lambda implements Function3 {
        public final IndicationFactory indicationFactory;
        public final InteractionSource interactionSource;

        public IndicationLambda(InteractionSource interactionSource, IndicationFactory indicationFactory) {
            super(3);
            this.indicationFactory = indicationFactory;
            this.interactionSource = interactionSource;
        }

        @Override
        public final Object invoke(Object modifierArg, Object composerArg, Object flagsArg) {
            UiModifier composed = (UiModifier) modifierArg;
            Composer composer = (Composer) composerArg;
            ComposedLambdaHelper.enter((Number) flagsArg, composed, "$this$composed", composer, -353972293);
            IndicationFactory localIndication = this.indicationFactory;
            // A null factory falls back to EmptyIndication.INSTANCE rather than failing.
            if (localIndication == null) {
                localIndication = EmptyIndication.INSTANCE;
            }
            IndicationInstance instance = localIndication.createInstance(this.interactionSource, composer);
            composer.e(1157296644);
            boolean changed = composer.O(instance);
            Object remembered = composer.f();
            // A new element is made and handed to composer.G only when composer.O reports the
            // instance as changed or composer.f() returns the Composer.a.b marker; otherwise the
            // element from f() is reused.
            if (changed || remembered == Composer.a.b) {
                remembered = new IndicationElement(instance);
                composer.G(remembered);
            }
            composer.K();
            IndicationElement element = (IndicationElement) remembered;
            composer.K();
            return element;
        }
    }
}
