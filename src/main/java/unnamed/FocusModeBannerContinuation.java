/*
 * Suspend lambda whose body does no work: invoke builds a fresh instance bound to the given
 * continuation and runs it, and that run only rethrows a failed incoming result before returning
 * Unit.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.presentation.view.ComposableSingletons$FocusModeBannerKt$lambda-3$1$1", f = "FocusModeBanner.kt", l = {}, m = "invokeSuspend")
public final class FocusModeBannerContinuation extends SuspendLambda implements Function1<Object, Object> {
    public FocusModeBannerContinuation(Continuation<? super FocusModeBannerContinuation> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Goes through create and then invokeSuspend, so each invocation runs on its own new
        // instance rather than on this one.
        return ((FocusModeBannerContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Resuming with a failure rethrows it here; otherwise there is nothing to do and the
        // lambda finishes at once.
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FocusModeBannerContinuation((Continuation) continuation);
    }
}
