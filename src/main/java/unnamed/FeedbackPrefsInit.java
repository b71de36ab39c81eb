package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.zoho.apptics.feedback.AppticsFeedback;

public final class FeedbackPrefsInit extends Lambda implements Function0 {
    public static final FeedbackPrefsInit INSTANCE = new FeedbackPrefsInit();

    public FeedbackPrefsInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Mode 0 is MODE_PRIVATE, so the "feedback_settings" file is readable only by this app.
        return AppticsFeedback.o.b().getSharedPreferences("feedback_settings", 0);
    }
}
