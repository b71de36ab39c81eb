package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function that does nothing except return UnitValue.INSTANCE.
 */
public final class NoOpSupplier extends Lambda implements Function0 {

    public static final NoOpSupplier INSTANCE = new NoOpSupplier();

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    public NoOpSupplier() {
        super(0);
    }
}
