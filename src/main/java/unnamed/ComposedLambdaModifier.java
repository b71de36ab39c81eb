/*
 * Composed modifier body: inside the caller's group, it remembers a ReadyCheckModifier built from
 * the block, remembers a ReadyCheckEffect built from that modifier, registers the effect once and
 * returns the modifier. The StateHolder groups must open and close in matching pairs, or the
 * remembered slots will not line up across recompositions.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ComposedLambdaModifier extends Lambda implements Function3 {
    public final Function1<ReadyCheck, Unit> block;

    public ComposedLambdaModifier(Function1<? super ReadyCheck, Unit> function1) {
        super(3);
        this.block = (Function1<ReadyCheck, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier2 modifier = (Modifier2) obj;
        StateHolder stateHolder = (StateHolder) obj2;
        // Opens the outer group for this modifier; the final endGroup closes it.
        ComposedScope.enter((Number) obj3, modifier, "$this$composed", stateHolder, 607036704);
        Function1<ReadyCheck, Unit> invalid = this.block;
        stateHolder.startGroup(1157296644);
        boolean changed = stateHolder.changed(invalid);
        Object next = stateHolder.rememberedValue();
        // The modifier is rebuilt only when the block has changed or nothing is remembered yet, so
        // recompositions with the same block reuse one instance.
        if (changed || next == StateHolder.Companion.EMPTY) {
            next = new ReadyCheckModifier(invalid);
            stateHolder.updateRememberedValue(next);
        }
        stateHolder.endGroup();
        ReadyCheckModifier readyCheckModifier = (ReadyCheckModifier) next;
        stateHolder.startGroup(1157296644);
        // Keyed on the remembered modifier, so the effect is recreated only when the modifier
        // itself was replaced.
        boolean changed2 = stateHolder.changed(readyCheckModifier);
        Object next2 = stateHolder.rememberedValue();
        if (changed2 || next2 == StateHolder.Companion.EMPTY) {
            next2 = new ReadyCheckEffect(readyCheckModifier);
            stateHolder.updateRememberedValue(next2);
        }
        stateHolder.endGroup();
        ComposeEffects.rememberOnce((CompletionCallback) next2, stateHolder);
        // Closes the group opened by enter; without it the enclosing group structure would be
        // unbalanced.
        stateHolder.endGroup();
        return readyCheckModifier;
    }
}
