package unnamed;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a constant id string (the client portal's client id).
 */
public final class ApplicationIdProvider extends Lambda implements CompletionCallback {
    public static final ApplicationIdProvider INSTANCE = new ApplicationIdProvider();

    public ApplicationIdProvider() {
        super(0);
    }

    @Override
    public final Object onComplete() {
        return "CLIENT_APP_ID_PLACEHOLDER";
    }
}
