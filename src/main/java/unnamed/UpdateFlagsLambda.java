package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UpdateFlagsLambda extends Lambda implements Function2 {
    public final int $$changed;

    public UpdateFlagsLambda(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        hm0 currentComposer = (hm0) composer;
        ((Number) num).intValue();
        // Bit 0 of $$changed is forced on for ItemList; the num argument is read and ignored.
        ItemListComposable.ItemList(currentComposer, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
