/*
 * Runs a Callable inside a coroutine and forwards its outcome to a ResultEmitter. invoke builds a
 * fresh instance for the given completion and runs its body right away with Unit. invokeSuspend
 * calls the callable once and hands the emitter either its return value or a failure wrapping what
 * it threw. As a result, each run resumes the emitter once.
 */
package unnamed;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.Callable;

@DebugMetadata(c = "androidx.room.CoroutinesRoom$Companion$execute$4$job$1", f = "CoroutinesRoom.kt", l = {}, m = "invokeSuspend")
public final class ExecuteCallableContinuation extends SuspendLambda implements Function2 {
    public final Callable<Object> callable;
    public final ResultEmitter<Object> emitter;

    public ExecuteCallableContinuation(Callable<Object> callable, ResultEmitter<Object> resultEmitter, Continuation<? super ExecuteCallableContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.callable = callable;
        this.emitter = resultEmitter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The passed value is ignored; only callable, emitter and the new completion are carried
        // over.
        return (Continuation<Unit>) (Continuation) new ExecuteCallableContinuation(this.callable, this.emitter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope2 = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        ExecuteCallableContinuation executeCallableContinuation = new ExecuteCallableContinuation(this.callable, this.emitter, continuation);
        Unit unitValue = Unit.INSTANCE;
        // The body never suspends, so it runs to the end here and Unit is returned directly.
        executeCallableContinuation.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before the callable runs.
        ResultKt.throwOnFailure(result);
        try {
            this.emitter.resumeWith(this.callable.call());
        } catch (Throwable error) {
            // Catching Throwable means errors as well as exceptions reach the emitter instead of
            // escaping.
            this.emitter.resumeWith(ResultKt.createFailure(error));
        }
        return Unit.INSTANCE;
    }
}
