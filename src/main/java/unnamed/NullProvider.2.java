/*
 * Zero-argument lambda singleton whose onComplete always returns null; SharedState uses it as its
 * initializer.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class NullProvider extends Lambda implements CompletionCallback {
    public static final NullProvider INSTANCE = new NullProvider();

    public NullProvider() {
        super(0);
    }

    @Override
    public final Object onComplete() {
        return null;
    }
}
