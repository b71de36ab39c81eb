/*
 * Suspend lambda taking a flow collector, a throwable and a continuation, which only returns Unit.
 * invoke creates a fresh instance for each call and runs it at once. The collector and throwable
 * are ignored, so nothing is emitted and the throwable is not rethrown.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.PresentationHomeActivity$initZConf$sessionStartedFromApiCheckFlow$2", f = "PresentationHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class SessionStartedFromApiCheck extends SuspendLambda implements Function3 {
    public SessionStartedFromApiCheck(Continuation<? super SessionStartedFromApiCheck> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        return new SessionStartedFromApiCheck(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows only when a failure result is passed in on resumption; invoke
        // always passes Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
