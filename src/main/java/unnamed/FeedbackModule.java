/*
 * Holds three shared Lazy values whose initializers are FeedbackPrefsInit, FeedbackSettingsInit
 * and FeedbackServiceInit; reading the service value also creates the settings value.
 */
package unnamed;
import kotlin.Lazy;

public final class FeedbackModule {
    public static final FeedbackModule INSTANCE = new FeedbackModule();
    public static final Lazy preferences$delegate = new Lazy<>(FeedbackPrefsInit.INSTANCE);
    public static final Lazy settings$delegate = new Lazy<>(FeedbackSettingsInit.INSTANCE);
    public static final Lazy service$delegate = new Lazy<>(FeedbackServiceInit.INSTANCE);
}
