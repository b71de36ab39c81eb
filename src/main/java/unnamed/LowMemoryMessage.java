/*
 * Fixed debug message for low-memory callbacks. The single shared INSTANCE returns the same
 * constant string on every call.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class LowMemoryMessage extends Lambda implements CompletionCallback {

    public static final LowMemoryMessage INSTANCE = new LowMemoryMessage();

    public LowMemoryMessage() {
        super(0);
    }

    @Override
    public final Object onComplete() {
        return "onLowMemory() called";
    }
}
