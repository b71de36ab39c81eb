/*
 * Shared zero-argument callback that returns Boolean.FALSE on every call; use INSTANCE.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class FalseSupplier extends Lambda implements CompletionCallback {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    public FalseSupplier() {
        super(0);
    }

    @Override
    public final Object onComplete() {
        return Boolean.FALSE;
    }
}
