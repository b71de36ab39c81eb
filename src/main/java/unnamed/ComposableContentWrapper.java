package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ComposableContentWrapper extends Lambda implements Function2 {
    public final Function2<StateHolder, Integer, UnitValue> content;
    public final Function2<StateHolder, Integer, UnitValue> placeholder;
    public final int changed;

    /**
     * The change flags passed in are only unboxed. Render gets the captured flags with bit 0
     * forced on.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        StateHolder composer = (StateHolder) composerValue;
        ((Number) changedValue).intValue();
        ContentSlots.render(content, placeholder, composer, changed | 1);
        return UnitValue.INSTANCE;
    }

    public ComposableContentWrapper(Function2<? super StateHolder, ? super Integer, UnitValue> content,
                                    Function2<? super StateHolder, ? super Integer, UnitValue> placeholder, int changed) {
        // Arity 2: the composer and the change flags.
        super(2);
        this.content = (Function2<StateHolder, Integer, UnitValue>) content;
        this.placeholder = (Function2<StateHolder, Integer, UnitValue>) placeholder;
        this.changed = changed;
    }
}
