/*
 * Passes a Boolean focus-mode flag to the connector's setCollectingEnabled, packaged as a
 * two-argument suspend lambda that takes the flag and a continuation. create and invoke each build
 * a fresh instance bound to the same connector, with the flag stored in focusMode. invoke then
 * applies the flag at once and returns Unit without suspending. invokeSuspend applies the stored
 * flag when it runs on an instance made by create.
 */
package unnamed;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zoho.showtime.viewer.remote.session.zconf.unifiedPlan.subscriber.connector.MemberConnectorImpl$observeForFocusMode$2", f = "MemberConnector.kt", l = {}, m = "invokeSuspend")
public final class FocusModeCollector extends SuspendLambda implements Function2 {
    public boolean focusMode;
    public final MemberConnectorImpl connector;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean focusMode = this.focusMode;
        connector.setCollectingEnabled(focusMode);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object focusMode, Object continuation) {
        // The first argument must be a Boolean; anything else fails the cast.
        boolean enabled = (Boolean) focusMode;
        MemberConnectorImpl connector = this.connector;
        FocusModeCollector collector = new FocusModeCollector(connector, (Continuation) continuation);
        collector.focusMode = enabled;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        connector.setCollectingEnabled(collector.focusMode);
        return unit;
    }

    public FocusModeCollector(MemberConnectorImpl connector, Continuation<? super FocusModeCollector> continuation) {
        // Arity 2 matches the flag plus the continuation that Function2 receives.
        super(2, (Continuation) continuation);
        this.connector = connector;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        FocusModeCollector collector = new FocusModeCollector(connector, (Continuation) continuation);
        collector.focusMode = (Boolean) value;
        return (Continuation<Unit>) (Continuation) collector;
    }
}
