/*
 * Coroutine body that deletes a stored session registration from QuestionDatabase using the
 * captured SessionProcessData, and returns whatever that delete call returns. invoke() builds a
 * fresh copy bound to the given continuation and runs its body at once; the body makes no
 * suspending calls, so it finishes in that single step. create() makes the same kind of copy for
 * the coroutine machinery, carrying over only the captured session data.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.zoho.showtime.viewer.joinSession.JoinSessionManager$showPreferredTicketInActiveAlert$2", f = "JoinSessionManager.kt", l = {}, m = "invokeSuspend")
public final class ShowPreferredTicketAlertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionProcessData $sessionProcessData;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is not used; only the captured session data and the continuation go
        // into the new copy.
        return new ShowPreferredTicketAlertCoroutine(this.$sessionProcessData, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public ShowPreferredTicketAlertCoroutine(SessionProcessData sessionProcessData, Continuation<? super ShowPreferredTicketAlertCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$sessionProcessData = sessionProcessData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowPreferredTicketAlertCoroutine(this.$sessionProcessData, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine is resumed with a failure, the failure is rethrown here, before any
        // delete runs.
        ResultKt.throwOnFailure(obj);
        // With a talkId, the delete keyed by both sessionId and talkId is used; without one, the
        // delete keyed by sessionId alone is used.
        if (this.$sessionProcessData.talkId != null) {
            return QuestionDatabase.getInstance().deleteRegisteredSessionForTalk(this.$sessionProcessData.sessionId, this.$sessionProcessData.talkId);
        }
        return QuestionDatabase.getInstance().deleteRegisteredSession(this.$sessionProcessData.sessionId);
    }
}
