/*
 * A single shared zero-argument callback whose onComplete returns null; LazyHolder passes it to
 * CursorUtil.lazy.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class NullValueSupplier extends Lambda implements CompletionCallback {
    public static final NullValueSupplier INSTANCE = new NullValueSupplier();

    public NullValueSupplier() {
        super(0);
    }

    @Override
    public final Object onComplete() {
        return null;
    }
}
