/*
 * Initializer for FeedbackModule.service$delegate that builds a ShakeListener from the context
 * returned by AppticsFeedback.o.b() and the ShakeDetector in settings$delegate, so the detector is
 * created first if needed.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.zoho.apptics.feedback.AppticsFeedback;

public final class FeedbackServiceInit extends Lambda implements CompletionCallback {
    public static final FeedbackServiceInit INSTANCE = new FeedbackServiceInit();

    public FeedbackServiceInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Context context = AppticsFeedback.o.b();
        FeedbackModule feedbackModule = FeedbackModule.INSTANCE;
        return new ShakeListener(context, (ShakeDetector) FeedbackModule.settings$delegate.getValue());
    }
}
