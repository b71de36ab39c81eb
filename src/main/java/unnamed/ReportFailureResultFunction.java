/*
 * Coroutine body that reports a captured outcome through a two-argument callback. A failure passes
 * its code and message, a success passes null as the code and its data as the second argument, and
 * any other outcome calls nothing.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zoho.showtime.conference.communication.CommunicationChannelImpl$reportFailureResult$2", f = "CommunicationChannelImpl.kt", l = {}, m = "invokeSuspend")
public final class ReportFailureResultFunction extends SuspendLambda implements Function2 {
    public final ReportResult.Outcome result;
    public final Function2<Integer, String, Unit> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any callback runs.
        ResultKt.throwOnFailure(obj);
        ReportResult.Outcome outcome = this.result;
        if (outcome instanceof ReportResult.Outcome.Failure) {
            this.callback.invoke(((ReportResult.Outcome.Failure) outcome).code,
                    ((ReportResult.Outcome.Failure) outcome).message);
        } else if (outcome instanceof ReportResult.Outcome.Success) {
            this.callback.invoke(null, ((ReportResult.Outcome.Success) outcome).getData());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation cont = (Continuation) continuation;
        ReportFailureResultFunction lambda = new ReportFailureResultFunction(result, callback, cont);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public ReportFailureResultFunction(ReportResult.Outcome outcome, Function2<? super Integer, ? super String, Unit> function2, Continuation<? super ReportFailureResultFunction> continuation) {
        super(2, (Continuation) continuation);
        this.result = outcome;
        this.callback = (Function2<Integer, String, Unit>) function2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured outcome and callback into a new instance bound to the given
        // continuation, so each started coroutine gets its own instance.
        return (Continuation<Unit>) (Continuation) new ReportFailureResultFunction(result, callback, (Continuation) continuation);
    }
}
