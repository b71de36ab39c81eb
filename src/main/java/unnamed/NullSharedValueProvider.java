package unnamed;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless zero-argument callback that always returns null. Share INSTANCE.
 */
public final class NullSharedValueProvider extends Lambda implements CompletionCallback {
    public static final NullSharedValueProvider INSTANCE = new NullSharedValueProvider();

    public NullSharedValueProvider() {
        super(0);
    }

    @Override
    public final Object onComplete() {
        return null;
    }
}
