/*
 * Composable wrapper that runs the stored content with the slot table's scope, the state holder
 * and a changed mask derived from its own captured flags, and skips the content when the holder
 * allows it.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.SlotTable;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaContent extends Lambda implements Function2 {
    public final Function3<ContentScope, StateHolder, Integer, Unit> content;
    public final SlotTable slotTable;
    public final int changed;

    public ComposableLambdaContent(Function3<? super ContentScope, ? super StateHolder, ? super Integer, Unit> composableFunction, SlotTable slotTable, int i) {
        super(2);
        this.content = (Function3<ContentScope, StateHolder, Integer, Unit>) composableFunction;
        this.slotTable = slotTable;
        this.changed = i;
    }

    // Skips the content when the caller reports no changes, otherwise invokes it.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateHolder stateHolder = (StateHolder) obj;
        // Only bits 0, 1 and 3 of the caller's flags are tested: 2 gives 2 & 0xb = 2 and may skip,
        // while 3 gives 3 and always runs the content.
        if ((((Number) obj2).intValue() & 0xb) == 2 && stateHolder.canSkip()) {
            stateHolder.skip();
        } else {
            ComposeKey key = ComposeConstants.KEY;
            // The captured flags are shifted and masked to 0x70, so changed = 0xE000 gives 0xE000
            // >> 9 = 0x70, and 0x70 & 0x70 = 0x70.
            this.content.invoke(this.slotTable.scope, stateHolder, this.changed >> 9 & 0x70);
        }
        return Unit.INSTANCE;
    }
}
