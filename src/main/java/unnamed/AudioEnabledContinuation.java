/*
 * A suspend lambda that, once started in a coroutine, passes the captured audio flag to an
 * optional callback and completes with Unit. Each run goes through create, which copies the
 * captured callback and flag into a fresh instance tied to the new continuation. invokeSuspend on
 * that copy then rethrows any failure result before it calls the callback.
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

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoom$setAudioEnabledUnifiedPlan$2$1", f = "VideoRoom.kt", l = {}, m = "invokeSuspend")
public final class AudioEnabledContinuation extends SuspendLambda implements Function2 {
    public final Function1<Boolean, Unit> $success;
    public final boolean $enabled;

    public AudioEnabledContinuation(Function1<? super Boolean, Unit> function1, boolean z, Continuation<? super AudioEnabledContinuation> continuation) {
        // Arity 2 matches Function2: invoke receives the coroutine scope and the completion
        // continuation.
        super(2, (Continuation) continuation);
        this.$success = (Function1<Boolean, Unit>) function1;
        this.$enabled = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AudioEnabledContinuation(this.$success, this.$enabled, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        return ((AudioEnabledContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result is rethrown here, so the callback is never reached on failure.
        ResultKt.throwOnFailure(obj);
        Function1<Boolean, Unit> function1 = this.$success;
        // A null callback is allowed; the lambda then completes without reporting anything.
        if (function1 != null) {
            function1.invoke(this.$enabled);
        }
        return Unit.INSTANCE;
    }
}
