/*
 * Maps a numeric index to the catalog entry for the list item at that position; an index out of
 * range throws from the list.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ItemLookupFunction extends Lambda implements Function1 {

    public final List items;

    @Override
    public final Object invoke(Object i) {
        int index = ((Number)i).intValue();
        return ItemCatalog.lookup.get(items.get(index));
    }

    public ItemLookupFunction(List list) {
        super(1);
        ItemCatalog catalog = ItemCatalog.lookup;
        this.items = list;
    }
}
