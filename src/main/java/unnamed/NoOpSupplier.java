/*
 * The shared INSTANCE lets callers pass a do-nothing callback without creating a new object each
 * time.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function that does nothing except return Unit.INSTANCE.
 */
public final class NoOpSupplier extends Lambda implements Function0 {

    public static final NoOpSupplier INSTANCE = new NoOpSupplier();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpSupplier() {
        // Declares an arity of 0 to the Kotlin Lambda base.
        super(0);
    }
}
