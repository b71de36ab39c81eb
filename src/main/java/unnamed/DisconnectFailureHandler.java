/*
 * Handles a failed screen-source disconnect for a local member. When the debug flag is set it
 * first logs the error, and any failure while logging is swallowed. It then emits a failure event,
 * passes the error to the callback and sets the member's state to done, always in that order.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DisconnectFailureHandler extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        ErrorInfo errorInfo = (ErrorInfo)obj;
        Intrinsics.checkNotNullParameter(errorInfo, "it");
        LocalMemberWrapper localPlayerStateMachine = this.player;
        boolean z = DebugFlags.enabled;
        // Logging runs only when the debug flag is on. Any exception from it, including the one
        // thrown for an unset analytics instance, is caught below, so the failure path still
        // completes.
        if (z) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // The tag is the runtime class's simple name, then ':' and the identity hash, so
                // separate instances can be told apart in the log.
                analytics.logError(
                    localPlayerStateMachine.getClass().getSimpleName()
                    + ':'
                    + System.identityHashCode(localPlayerStateMachine),
                    "disconnectScreenSource() call failure with error ["
                    + errorInfo + "], currentTracks: ["
                    + localPlayerStateMachine.getItems() + ']');
            } catch (Exception exception) {}
        }
        ErrorInfo error = errorInfo;
        MemberEvent.DisconnectScreenFailure event =
            new MemberEvent.DisconnectScreenFailure(
                localPlayerStateMachine,
                error);
        localPlayerStateMachine.eventSink.emit(event);
        this.callback.a(error);
        StateChange transition = StateChange.StateChangeDone;
        // The state is set last, so observers of the flow see the change only after the event and
        // callback have run.
        localPlayerStateMachine.stateFlow.setValue(transition);
        return Unit.INSTANCE;
    }

    public final LocalMemberWrapper player;
    public final a55<ErrorInfo> callback;
    public DisconnectFailureHandler(
        LocalMemberWrapper localPlayerStateMachine,
        a55<ErrorInfo> callback) {

        super(1);
        this.player = localPlayerStateMachine;
        this.callback = callback;
    }
}
