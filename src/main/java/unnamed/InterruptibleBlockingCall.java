/*
 * Suspend lambda that runs a blocking block on the current thread while letting cancellation of
 * the surrounding job interrupt that thread. invokeSuspend takes the job from the scope's context
 * and arms a ThreadState for it. It then runs the block and disarms the state in a finally. An
 * InterruptedException raised by the block becomes a CancellationException. create and invoke both
 * build a fresh instance that carries the same block and the given scope.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadState;

import java.util.concurrent.CancellationException;

@DebugMetadata(c = "kotlinx.coroutines.InterruptibleKt$runInterruptible$2", f = "Interruptible.kt", l = {}, m = "invokeSuspend")
public final class InterruptibleBlockingCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompletionCallback<Object> block;
    // Set by create or invoke before invokeSuspend runs; invokeSuspend casts it to CoroutineScope.
    public Object scope;

    public InterruptibleBlockingCall(CompletionCallback<Object> function0, Continuation<? super InterruptibleBlockingCall> continuation) {
        super(2, (Continuation) continuation);
        this.block = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CompletionCallback<Object> completionCallback = this.block;
        InterruptibleBlockingCall interruptibleBlockingCall = new InterruptibleBlockingCall(completionCallback, (Continuation) continuation);
        interruptibleBlockingCall.scope = obj;
        return (Continuation<Unit>) (Continuation) interruptibleBlockingCall;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        InterruptibleBlockingCall interruptibleBlockingCall = new InterruptibleBlockingCall(this.block, continuation);
        interruptibleBlockingCall.scope = coroutineScope;
        return interruptibleBlockingCall.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Throws if the resumed value carries a failure. With no suspension points, the body
            // then runs straight through.
            ResultKt.throwOnFailure(obj);
            CoroutineContext coroutineContext = ((CoroutineScope) this.scope).getCoroutineContext();
            CompletionCallback<Object> function0 = this.block;
            try {
                // lets the compiler accept the InterruptedException handler below
                if (false) {
                    throw (InterruptedException) null;
                }
                ThreadState threadState = new ThreadState(CoroutineContextUtils.getJob(coroutineContext));
                // Armed before the block runs, so a cancellation of the job during the call can
                // interrupt this thread.
                threadState.setup();
                try {
                    return function0.onComplete();
                } finally {
                    // Runs even when the block throws, so the cancellation link is torn down
                    // before the thread moves on.
                    threadState.clearInterrupt();
                }
            } catch (InterruptedException e) {
                // initCause keeps the InterruptedException attached as the cause.
                throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
            }
        } catch (Throwable throwable) {
            // Rethrows any throwable, checked ones included, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // The unchecked generic cast lets a checked throwable pass as unchecked. The method always
    // throws, so it never returns its declared RuntimeException.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
