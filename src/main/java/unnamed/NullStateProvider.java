/*
 * Singleton zero-argument callback whose onComplete always returns null; LayoutNodeExtensionsKt
 * uses it as a default factory.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class NullStateProvider extends Lambda implements CompletionCallback {
    public static final NullStateProvider INSTANCE = new NullStateProvider();

    public NullStateProvider() {
        super(0);
    }

    @Override
    public final Object onComplete() {
        return null;
    }
}
