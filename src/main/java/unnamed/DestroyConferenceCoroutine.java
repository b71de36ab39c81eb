/*
 * Outer coroutine body that, when run, launches DestroyConferenceChildCoroutine for the same
 * conference on DispatcherHolder.dispatcher within the scope it was started in. create and invoke
 * each build a new instance and store the receiver in the scope field, which invokeSuspend then
 * reads, so the body must run through one of those two paths. Its result is whatever
 * ConferenceCoroutines.launch returns.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zoho.showtime.conference.core.ZohoConferenceImpl$destroyConference$3", f = "ZohoConferenceImpl.kt", l = {}, m = "invokeSuspend")
public final class DestroyConferenceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Untyped holder for the receiver scope; the constructor leaves it null.
    public Object scope;
    public final ConferenceImpl conference;

    public DestroyConferenceCoroutine(ConferenceImpl conference, Continuation<? super DestroyConferenceCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.conference = conference;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        DestroyConferenceCoroutine coroutine = new DestroyConferenceCoroutine(conference, (Continuation) continuation);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        CoroutineScope scope = (CoroutineScope) receiver;
        Continuation continuation = (Continuation) completion;
        DestroyConferenceCoroutine coroutine = new DestroyConferenceCoroutine(conference, continuation);
        coroutine.scope = scope;

        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // The child gets a null continuation here; ConferenceCoroutines.launch receives it as the
        // block to run.
        return ConferenceCoroutines.launch(scope, DispatcherHolder.dispatcher, 0, new DestroyConferenceChildCoroutine(conference, null), 2);
    }

}
