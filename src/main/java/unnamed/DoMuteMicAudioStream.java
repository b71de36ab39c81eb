/*
 * Suspend lambda that takes an OptionalValue and yields its contained value. create makes a fresh
 * instance holding the argument in scope, for the coroutine machinery to resume. invoke builds
 * such an instance and reads the value right away. invokeSuspend reads it from scope after
 * checking the resumed result.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.example.showtime.viewer.remote.session.zconf.publisher.ZConfPublisher$doMuteMic$audioStream$1", f = "ZConfPublisher.kt", l = {}, m = "invokeSuspend")
public final class DoMuteMicAudioStream extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the OptionalValue argument; it is set by create or invoke before the value is read.
    public Object scope;

    public DoMuteMicAudioStream(Continuation<? super DoMuteMicAudioStream> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object old, Continuation<?> completion) {
        DoMuteMicAudioStream newInstance = new DoMuteMicAudioStream((Continuation) completion);
        newInstance.scope = old;
        return (Continuation<Unit>) (Continuation) newInstance;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        OptionalValue value = (OptionalValue) scopeArg;
        Continuation completion = (Continuation) completionArg;
        DoMuteMicAudioStream newInstance = new DoMuteMicAudioStream(completion);
        newInstance.scope = value;
        ResultKt.throwOnFailure(Unit.INSTANCE);
        return ((OptionalValue) newInstance.scope).getValue();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before scope is cast and read.
        ResultKt.throwOnFailure(result);
        return ((OptionalValue) this.scope).getValue();
    }
}
