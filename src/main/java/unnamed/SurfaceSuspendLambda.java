/*
 * Suspend block over a PointerInputScope that performs no work. invokeSuspend only rethrows a
 * failed resume value and returns Unit, and invoke returns Unit without suspending. create builds
 * a new instance bound to the given continuation.
 */
package unnamed;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "androidx.compose.material.SurfaceKt$Surface$1$2", f = "Surface.kt", l = {}, m = "invokeSuspend")
public final class SurfaceSuspendLambda extends SuspendLambda implements Function2<PointerInputScope, Continuation<? super Unit>, Object> {

    public SurfaceSuspendLambda( Continuation<? super SurfaceSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in on resume is thrown here; any other value is ignored.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        new SurfaceSuspendLambda((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Unit is never a failure, so this check always passes and invoke returns Unit.
        ResultKt.throwOnFailure(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SurfaceSuspendLambda(
                (Continuation) continuation);
    }
}
