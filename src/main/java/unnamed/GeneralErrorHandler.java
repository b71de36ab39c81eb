/*
 * Coroutine body that reacts to an error response by reading its error code and, for five listed
 * codes, deleting the session from the registered sessions in the question database. invoke builds
 * a new instance bound to the given continuation and runs it at once; create builds one without
 * running it. Nothing inside suspends, and every path that does not throw returns Unit.
 */
package unnamed;

import com.zoho.showtime.viewer.model.ErrorMessage;
import com.zoho.showtime.viewer.model.ErrorResponse;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

@DebugMetadata(c = "com.zoho.showtime.viewer.joinSession.JoinSessionManager$handleGeneralErrorResponse$2", f = "JoinSessionManager.kt", l = {}, m = "invokeSuspend")
public final class GeneralErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ErrorResponse response;
    public final SessionProcessData processData;

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value holds a failure, it is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        ErrorMessage error = this.response.error;
        ErrorResponse.Codes errorCode;
        if (error != null) {
            errorCode = error.getErrorCode();
        } else {
            errorCode = null;
        }
        // A missing error or missing code means there is nothing to remove.
        if (errorCode == null) {
            return Unit.INSTANCE;
        }
        switch (errorCode) {
            // These codes take the session off the registered ones. Every other code leaves it.
            case SESSION_NOT_ACTIVE:
            case SESSION_DELETED:
            case BLOCKED_BY_PRESENTER_DURING_SESSION:
            case KICK_OUT_BY_PRESENTER:
            case SESSION_REGISTRATION_CANCELED_BY_ATTENDEE: {
                SessionProcessData data = this.processData;
                // The session to remove is identified by the sessionId carried in processData.
                QuestionDatabase.getInstance().deleteRegisteredSession(data.sessionId);
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The scope is not used; each call copies response and processData into a fresh instance
        // and resumes it with Unit.
        return new GeneralErrorHandler(this.response, this.processData, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public GeneralErrorHandler(ErrorResponse response, SessionProcessData processData, Continuation<? super GeneralErrorHandler> continuation) {
        super(2, (Continuation) continuation);
        this.response = response;
        this.processData = processData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Same copy as invoke, but not started; the cast to Continuation<Unit> is unchecked.
        return (Continuation<Unit>) (Continuation) new GeneralErrorHandler(this.response, this.processData, (Continuation) continuation);
    }
}
