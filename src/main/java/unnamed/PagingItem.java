/*
 * Holds the key, type and content functions for one paging item. getKey and getType return the
 * stored providers unchanged, and content can be reached only through its public field.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagingItem implements ItemDescriptor {
    public final i22<ModifierProvider, Integer, hm0, Integer, Unit> content;
    public final Function1<Integer, Object> keyProvider;
    public final Function1<Integer, Object> typeProvider;

    public PagingItem(Function1<? super Integer, ? extends Object> keyProvider, Function1<? super Integer, ? extends Object> typeProvider, i22<? super ModifierProvider, ? super Integer, ? super hm0, ? super Integer, Unit> content) {
        // The casts drop the wildcard bounds. Because of erasure they are not checked at runtime,
        // so the providers are stored as given.
        this.keyProvider = (Function1<Integer, Object>) keyProvider;
        this.typeProvider = (Function1<Integer, Object>) typeProvider;
        this.content = (i22<ModifierProvider, Integer, hm0, Integer, Unit>) content;
    }

    @Override
    public final Function1<Integer, Object> getKey() {
        return this.keyProvider;
    }

    @Override
    public final Function1<Integer, Object> getType() {
        return this.typeProvider;
    }
}
