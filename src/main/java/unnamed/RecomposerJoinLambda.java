/*
 * Implements a suspend lambda of two arguments that tests whether a Recomposer.State value equals
 * ShutDown. Each call to invoke or create builds a fresh instance holding the given state.
 * invokeSuspend then compares that stored state and completes in one step without suspending.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "androidx.compose.runtime.Recomposer$join$2", f = "Recomposer.kt", l = {}, m = "invokeSuspend")
public final class RecomposerJoinLambda extends SuspendLambda implements Function2 {
    public Object state;  // The recomposer state being checked

    public RecomposerJoinLambda(Continuation<? super RecomposerJoinLambda> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RecomposerJoinLambda lambda = new RecomposerJoinLambda((Continuation) continuation);
        // The coroutine machinery makes new instances through create, and its first argument
        // becomes the state to test.
        lambda.state = obj;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Recomposer.State updatedState = (Recomposer.State) obj;
        Continuation continuation = (Continuation) obj2;

        RecomposerJoinLambda lambda = new RecomposerJoinLambda(continuation);
        lambda.state = updatedState;
        // Runs the body at once with Unit as the resume value, so the caller gets the Boolean
        // result itself rather than a suspension marker.
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        return (Recomposer.State) state == Recomposer.State.ShutDown;
    }
}
