package unnamed;

/**
 * Holds the key and type functions and the content lambda for items. The casts only narrow the
 * wildcard generics the constructor accepts.
 */
public final class PagingItem implements ItemDescriptor {
    public final i22<ModifierProvider, Integer, hm0, Integer, em6> content;
    public final q12<Integer, Object> keyProvider;
    public final q12<Integer, Object> typeProvider;

    public PagingItem(q12<? super Integer, ? extends Object> keyProvider, q12<? super Integer, ? extends Object> typeProvider, i22<? super ModifierProvider, ? super Integer, ? super hm0, ? super Integer, em6> content) {
        this.keyProvider = (q12<Integer, Object>) keyProvider;
        this.typeProvider = (q12<Integer, Object>) typeProvider;
        this.content = (i22<ModifierProvider, Integer, hm0, Integer, em6>) content;
    }

    @Override
    public final q12<Integer, Object> getKey() {
        return this.keyProvider;
    }

    @Override
    public final q12<Integer, Object> getType() {
        return this.typeProvider;
    }
}
