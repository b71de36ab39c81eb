package unnamed;

import java.util.List;

public final class ItemLookupFunction extends LambdaBase implements q12 {

    public final List items;

    @Override
    public final Object l(Object i) {
        // The argument must be a Number. An index outside items makes List.get throw.
        int index = ((Number)i).intValue();
        return ItemCatalog.lookup.get(items.get(index));
    }

    public ItemLookupFunction(List list) {
        super(1);
        ItemCatalog catalog = ItemCatalog.lookup;
        this.items = list;
    }
}
