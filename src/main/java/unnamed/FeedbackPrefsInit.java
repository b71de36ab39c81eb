/*
 * Initializer for FeedbackModule.preferences$delegate that returns the private SharedPreferences
 * file feedback_settings, opened from the context returned by AppticsFeedback.o.b().
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.zoho.apptics.feedback.AppticsFeedback;
import android.content.Context;

public final class FeedbackPrefsInit extends Lambda implements Function0 {
    public static final FeedbackPrefsInit INSTANCE = new FeedbackPrefsInit();

    public FeedbackPrefsInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppticsFeedback.o.b().getSharedPreferences("feedback_settings", Context.MODE_PRIVATE);
    }
}
