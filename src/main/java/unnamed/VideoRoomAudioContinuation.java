/*
 * Coroutine body that passes the captured enabled flag to an optional callback and returns Unit.
 * invokeSuspend first rethrows a failed resume result, then calls the callback if there is one.
 * invoke repeats those steps inline with the captured callback and flag, so the callback runs in
 * the caller before invoke returns. create copies the callback and flag together with a new
 * completion, so each start gets its own state.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.example.meetings.conference.media.videoroom.VideoRoom$setAudioEnabled$2$1", f = "VideoRoom.kt", l = {}, m = "invokeSuspend")
public final class VideoRoomAudioContinuation extends SuspendLambda implements Function2 {
    public final Function1<Boolean, Unit> callback;
    public final boolean enabled;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Function1<Boolean, Unit> function1 = this.callback;
        // A null callback is allowed, and the coroutine then completes with Unit.
        if (function1 != null) {
            function1.invoke(this.enabled);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        Continuation continuation2 = (Continuation) continuation;
        Function1<Boolean, Unit> function1 = this.callback;
        boolean enabledValue = this.enabled;
        new VideoRoomAudioContinuation(function1, enabledValue, continuation2);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        if (function1 != null) {
            function1.invoke(enabledValue);
        }
        return unit;
    }

    public VideoRoomAudioContinuation(Function1<? super Boolean, Unit> callback, boolean enabled, Continuation<? super VideoRoomAudioContinuation> completion) {
        this.callback = (Function1<Boolean, Unit>) callback;
        this.enabled = enabled;
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>)(Continuation) new VideoRoomAudioContinuation(this.callback, this.enabled, completion);
    }
}
