/*
 * Suspend lambda that reads session details for the session detail activity from QuestionDatabase.
 * On each invocation, create builds a fresh copy bound to the same activity, and invokeSuspend
 * runs it in one step with no suspension points, returning whatever getSessionDetails returns. The
 * lookup key is the activity's session id plus the talk id of the view model's current talk.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;
import com.zoho.showtime.viewer.model.Talk;

@DebugMetadata(c = "com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity$updateLocalSessionDetailsFromDatabase$2", f = "SessionDetailsActivity.kt", l = {}, m = "invokeSuspend")
public final class UpdateSessionDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionDetailsActivity activity;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any database work starts.
        ResultKt.throwOnFailure(obj);
        QuestionDatabase database = QuestionDatabase.getInstance();
        String sessionId = this.activity.getSessionId();
        Talk talk = (Talk) this.activity.getViewModel().currentTalk.getValue();
        String talkId;
        if (talk != null) {
            talkId = talk.talkId;
        } else {
            talkId = null;
        }
        // With no current talk, or a talk whose id is null, an empty string is passed as the talk
        // id; for example, session S with no talk queries ("S", "").
        return database.getSessionDetails(sessionId, talkId == null ? "" : talkId);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new UpdateSessionDetailsCoroutine(this.activity, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateSessionDetailsCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public UpdateSessionDetailsCoroutine(SessionDetailsActivity sessionDetailsActivity, Continuation<? super UpdateSessionDetailsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = sessionDetailsActivity;
    }
}
