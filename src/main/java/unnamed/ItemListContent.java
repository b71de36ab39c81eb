/*
 * Function2 wrapper that calls a stored content function with a list of items and the StateHolder,
 * unless the call may be skipped. It passes along a flag value derived from the changed bits
 * captured at construction.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ItemListContent extends Lambda implements Function2 {
    public final int $$changedBits;
    public final Function3<List<ContentItem>, StateHolder, Integer, Unit> content;
    public final List<ContentItem> items;

    public ItemListContent(Function3<? super List<ContentItem>, ? super StateHolder, ? super Integer, Unit> content, List<ContentItem> list, int i) {
        super(2);
        this.content = (Function3<List<ContentItem>, StateHolder, Integer, Unit>) (Function3) content;
        this.items = list;
        this.$$changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateHolder stateHolder = (StateHolder) obj;
        // Skips only when the masked value equals 2 and the holder reports skipping; for example 2
        // & 11 = 2 can skip, while 3 & 11 = 3 always runs.
        if ((((Number) obj2).intValue() & 11) != 2 || !stateHolder.isSkipping()) {
            CompositionKey compositionKey = CompositionLocals.key;
            Function3 content = this.content;
            List list = this.items;
            int i = this.$$changedBits;
            // Bits 13 to 15 of the captured value move to bits 4 to 6 and are joined with 8; a
            // captured value of 8192 gives 24.
            int i2 = i >> 9;
            content.invoke(list, stateHolder, Integer.valueOf(8 | (i2 & 112)));
        } else {
            stateHolder.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
