/*
 * Three-argument suspending callback that takes a coroutine scope, an Offset and a continuation.
 * It completes at once with Unit and does no work with the scope or the position.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/* compiled from: Draggable.kt */
@DebugMetadata(c = "androidx.compose.foundation.gestures.DraggableKt$draggable$6", f = "Draggable.kt", l = {}, m = "invokeSuspend")
public final class DraggableDragLambda extends SuspendLambda implements Function3 {

    public DraggableDragLambda(Continuation<? super DraggableDragLambda> continuation) {
        super(3, continuation);
    }

    // Returns Unit directly rather than going through invokeSuspend, so calling it never suspends.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineScope scope = (CoroutineScope) obj;
        long position = ((Offset) obj2).packedValue;
        new DraggableDragLambda((Continuation) obj3);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
