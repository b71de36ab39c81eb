/*
 * Restarts the item list: given a Composer, it calls ItemListComposable.ItemList again with the
 * captured modifier, items and flag values, and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ContentLambda extends Lambda implements Function2 {
    public final int $$default;
    public final int $$changed;
    public final Modifier $modifier;
    public final List<ListItem> $items;

    public ContentLambda(Modifier modifier, List<ListItem> list, int changed, int defaults) {
        super(2);
        this.$modifier = modifier;
        this.$items = list;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The lowest bit of the changed flags is always set on this call; the defaults mask is
        // passed on unchanged.
        ItemListComposable.ItemList(this.$modifier, this.$items, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
