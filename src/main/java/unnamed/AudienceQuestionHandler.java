/*
 * Routes an incoming audience question to a PresentationHomeActivity, standing as a function
 * reference to its processAudienceQuestion method. invoke casts the argument and gets the presence
 * controller from the activity. It posts a ShowQuestionTask, carrying the question's navigated
 * flag, onto the activity's UI thread. It then logs when DebugFlags.enabled is set and refreshes
 * the questions badge.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.question.AudienceQuestion;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

public final class AudienceQuestionHandler extends FunctionReferenceImpl implements Function1 {
    /**
     * The receiver obj must be the PresentationHomeActivity, because invoke casts this.receiver to
     * that class. The arity 1 and the name and signature strings describe the referenced method.
     */
    public AudienceQuestionHandler(Object obj) {
        super(1, obj, PresentationHomeActivity.class, "processAudienceQuestion", "processAudienceQuestion(Lcom/zoho/showtime/viewer/model/question/AudienceQuestion;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // A null question fails the check below, naming the parameter p0, before any UI work
        // starts.
        AudienceQuestion audienceQuestion2 = (AudienceQuestion) obj;
        Intrinsics.checkNotNullParameter(audienceQuestion2, "p0");
        PresentationHomeActivity presentationHomeActivity = (PresentationHomeActivity) this.receiver;
        PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
        PresQuesDialogController controller = presentationHomeActivity.getPexPresenceController();
        boolean questionNavigated = audienceQuestion2.isQuestionNavigated;
        // runOnUiThread may defer the task when called off the UI thread, so the badge update
        // below can run before the question is shown.
        controller.activity.runOnUiThread(new ShowQuestionTask(controller, audienceQuestion2, questionNavigated));
        // Any exception during logging is caught, including the one thrown when the analytics
        // global is unset, so logging never stops the badge update.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.info(presentationHomeActivity.getClass().getSimpleName() + ":" + System.identityHashCode(presentationHomeActivity), "onNewAudienceQuestion :: Projected " + presentationHomeActivity.getClass().getSimpleName());
            } catch (Exception unused) {
            }
        }
        presentationHomeActivity.updateQuestionsBadge();
        return Unit.INSTANCE;
    }
}
