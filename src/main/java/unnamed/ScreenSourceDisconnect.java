/*
 * Completion callback for a successful screen-source disconnect. It may log the member's current
 * tracks, then posts a success event. It then completes the pending result with null and sets the
 * state flow to StateChangeDone, in that order.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenSourceDisconnect extends Lambda implements CompletionCallback {
    public final LocalMemberWrapper source;
    public final PendingResult<ErrorInfo> pending;

    public ScreenSourceDisconnect(LocalMemberWrapper localMemberWrapper, PendingResult<ErrorInfo> pending) {
        super(0);
        this.source = localMemberWrapper;
        this.pending = pending;
    }

    @Override
    public final Object onComplete() {
        LocalMemberWrapper member = this.source;
        // Logging runs only when debug flags are on. Any exception it raises, including one for
        // uninitialized analytics, is swallowed so the success steps below still run.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    analytics.logError(member.getClass().getSimpleName() + ":" + System.identityHashCode(member), "disconnectScreenSource() call success, currentTracks: [" + member.getItems() + "]");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception e) {
            }
        }
        LocalMemberWrapper member2 = this.source;
        member2.eventSink.post(new MemberEvent.DisconnectScreenSuccess(member2));
        this.pending.complete(null);
        this.source.stateFlow.setValue(ConnectionState.StateChangeDone);
        return Unit.INSTANCE;
    }
}
