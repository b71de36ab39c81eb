package unnamed;
import kotlin.jvm.internal.Lambda;

/**
 * Calls NetworkUtil.initialize() on every call, then returns a constant id string.
 */
public final class ApplicationIdProvider extends Lambda implements CompletionCallback {
    public static final ApplicationIdProvider INSTANCE = new ApplicationIdProvider();

    public ApplicationIdProvider() {
        super(0);
    }

    @Override
    public final Object onComplete() {
        NetworkUtil.initialize();
        return "CLIENT_APP_ID_PLACEHOLDER";
    }
}
