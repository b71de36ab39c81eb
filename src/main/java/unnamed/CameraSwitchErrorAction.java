/*
 * Coroutine body that reports a failed camera switch by calling a no-argument callback, if one was
 * given, and completing with Unit. create copies the captured callback into a new instance for
 * each continuation.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zoho.showtime.conference.apprtc.WebRtcConnectionOld$getCameraSwitchHandler$1$onCameraSwitchError$2", f = "WebRtcConnectionOld.kt", l = {}, m = "invokeSuspend")
public final class CameraSwitchErrorAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0<Unit> switchErrorCallback;

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the callback can run.
        ResultKt.throwOnFailure(obj);
        Function0<Unit> completionCallback = switchErrorCallback;
        if (completionCallback != null) {
            completionCallback.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope2, Object obj) {
        Function0<Unit> completionCallback = switchErrorCallback;

        CameraSwitchErrorAction cameraSwitchErrorAction = new CameraSwitchErrorAction(completionCallback, (Continuation) obj);
        Unit succes = Unit.INSTANCE;
        ResultKt.throwOnFailure(succes);
        if (completionCallback != null) {
            completionCallback.invoke();
        }
        return succes;
    }

    public CameraSwitchErrorAction(Function0<Unit> completionCallback, Continuation<? super CameraSwitchErrorAction> continuation) {
        // Arity 2 matches the Function2 form of a coroutine block that takes a scope and a
        // continuation.
        super(2, (Continuation) continuation);
        this.switchErrorCallback = completionCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CameraSwitchErrorAction(switchErrorCallback, (Continuation) continuation);
    }
}
