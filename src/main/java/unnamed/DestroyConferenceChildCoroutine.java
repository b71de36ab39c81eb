/*
 * Coroutine body that passes the conference's isStarted flag to its sessionListener through update
 * and then completes with Unit. It has no suspension points, so one call to invokeSuspend runs it
 * to the end; DestroyConferenceCoroutine builds it with a null completion and launches it.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zoho.showtime.conference.core.ZohoConferenceImpl$destroyConference$3$1", f = "ZohoConferenceImpl.kt", l = {}, m = "invokeSuspend")
public final class DestroyConferenceChildCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ConferenceImpl conference;

    public DestroyConferenceChildCoroutine(ConferenceImpl conference, Continuation<? super DestroyConferenceChildCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.conference = conference;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored; a fresh instance is bound to the same conference and the
        // given continuation.
        return (Continuation<Unit>) (Continuation) new DestroyConferenceChildCoroutine(conference, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        CoroutineScope scope = (CoroutineScope) receiver;
        Continuation continuation = (Continuation) completion;
        DestroyConferenceChildCoroutine coroutine = new DestroyConferenceChildCoroutine(conference, continuation);

        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception if this coroutine was resumed with a failed result, before the
        // conference is touched.
        ResultKt.throwOnFailure(result);
        conference.sessionListener.update(conference.isStarted);
        return Unit.INSTANCE;
    }

}
