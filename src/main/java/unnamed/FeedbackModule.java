package unnamed;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Feedback dependencies built on demand; the service initializer reads settings$delegate when it
 * runs.
 */
public final class FeedbackModule {
    public static final FeedbackModule INSTANCE = new FeedbackModule();
    public static final Lazy preferences$delegate = LazyKt.lazy(FeedbackPrefsInit.INSTANCE);
    public static final Lazy settings$delegate = LazyKt.lazy(FeedbackSettingsInit.INSTANCE);
    public static final Lazy service$delegate = LazyKt.lazy(FeedbackServiceInit.INSTANCE);
}
