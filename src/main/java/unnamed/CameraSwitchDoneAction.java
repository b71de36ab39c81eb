/*
 * Coroutine body that reports a finished camera switch by calling a callback with the front-facing
 * flag, on whatever dispatcher launches it. The callback and flag are captured at construction and
 * copied into each new instance that create builds for a fresh continuation.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zoho.showtime.conference.apprtc.WebRtcConnectionOld$getCameraSwitchHandler$1$onCameraSwitchDone$3", f = "WebRtcConnectionOld.kt", l = {}, m = "invokeSuspend")
public final class CameraSwitchDoneAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Boolean, Unit> switchDoneCallback;
    public final boolean isFrontFacing;


    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so the callback runs only on a
        // successful start.
        ResultKt.throwOnFailure(obj);

        Function1<Boolean, Unit> function1 = switchDoneCallback;
        // A null callback makes the action a no-op that still completes with Unit.
        if (function1 != null) {
            function1.invoke(isFrontFacing);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope2, Object obj) {
        Function1<Boolean, Unit> function1 = switchDoneCallback;
        boolean z = isFrontFacing;
        CameraSwitchDoneAction cameraSwitchDoneAction = new CameraSwitchDoneAction(function1, z, (Continuation) obj);

        Unit succes = Unit.INSTANCE;
        ResultKt.throwOnFailure(succes);
        if (function1 != null) {
            function1.invoke(z);
        }

        return succes;
    }

    public CameraSwitchDoneAction(Function1<? super Boolean, Unit> function1, boolean z, Continuation<? super CameraSwitchDoneAction> continuation) {
        super(2, (Continuation) continuation);
        this.switchDoneCallback = (Function1<Boolean, Unit>) function1;
        this.isFrontFacing = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CameraSwitchDoneAction(switchDoneCallback, isFrontFacing, (Continuation) continuation);
    }
}
