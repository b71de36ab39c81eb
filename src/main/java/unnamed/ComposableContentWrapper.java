/*
 * A two-argument function that renders a stored content and placeholder pair through
 * ContentSlots.render with a stored changed value. invoke unboxes its second argument as a Number
 * but passes changed | 1 instead, so the int given at call time has no effect.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ComposableContentWrapper extends Lambda implements Function2 {
    public final Function2<StateHolder, Integer, Unit> content;
    public final Function2<StateHolder, Integer, Unit> placeholder;
    public final int changed;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        StateHolder composer = (StateHolder) composerValue;
        ((Number) changedValue).intValue();
        ContentSlots.render(content, placeholder, composer, changed | 1);
        return Unit.INSTANCE;
    }

    public ComposableContentWrapper(Function2<? super StateHolder, ? super Integer, Unit> content,
                                    Function2<? super StateHolder, ? super Integer, Unit> placeholder, int changed) {
        super(2);
        this.content = (Function2<StateHolder, Integer, Unit>) content;
        this.placeholder = (Function2<StateHolder, Integer, Unit>) placeholder;
        this.changed = changed;
    }
}
