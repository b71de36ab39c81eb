/*
 * Receives each emitted AudienceQuestion and has the activity's presence controller show it, with
 * the flag true, on that controller's activity UI thread; returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.model.question.AudienceQuestion;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

public final class QuestionObserver extends Lambda implements Function1 {

    public final PresentationHomeActivity activity;

    public QuestionObserver(PresentationHomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {

        AudienceQuestion question = (AudienceQuestion) value;

        PresQuesDialogController controller = activity.getPexPresenceController();
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise.
        controller.activity.runOnUiThread(new ShowQuestionTask(controller, question, true));

        return Unit.INSTANCE;
    }
}
