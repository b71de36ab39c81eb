/*
 * Shared no-argument callback whose onComplete builds a new FlagState(false, 0, 3, null) on every
 * call.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactory extends Lambda implements CompletionCallback {
    public static final DefaultFactory INSTANCE = new DefaultFactory();

    public DefaultFactory() {
        super(0);
    }

    @Override
    public final Object onComplete() {
        return new FlagState(false, 0, 3, null);
    }
}
