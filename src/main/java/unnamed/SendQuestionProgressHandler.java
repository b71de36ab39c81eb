/*
 * Boolean callback for sending a question: true shows the send_question_progress message on the
 * activity and false dismisses the progress display.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

public final class SendQuestionProgressHandler extends Lambda implements Function1 {
    public final PresentationHomeActivity activity;

    public SendQuestionProgressHandler(PresentationHomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void invoke(boolean give) {

        if (give) {
            this.activity.showMessageResource(R.string.send_question_progress);
        } else {
            this.activity.dismissProgress();
        }
    }

    @Override
    public final Object invoke(Object value) {
        // The generic entry point unboxes its argument, so the argument must be a non-null
        // Boolean; it returns Unit.
        this.invoke(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
}
