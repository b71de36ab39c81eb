/*
 * Initializer for FeedbackModule.settings$delegate that returns a new ShakeDetector on each
 * invocation.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class FeedbackSettingsInit extends Lambda implements CompletionCallback {
    public static final FeedbackSettingsInit INSTANCE = new FeedbackSettingsInit();

    public FeedbackSettingsInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ShakeDetector();
    }
}
