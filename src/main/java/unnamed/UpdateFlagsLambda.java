package unnamed;

public final class UpdateFlagsLambda extends it2 implements e22 {
    public final int $$changed;

    public UpdateFlagsLambda(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object m0(Object composer, Object num) {
        hm0 currentComposer = (hm0) composer;
        ((Number) num).intValue();
        // Bit 0 of $$changed is forced on for ItemList; the num argument is read and ignored.
        ItemListComposable.ItemList(currentComposer, this.$$changed | 1);
        return em6.a;
    }
}
