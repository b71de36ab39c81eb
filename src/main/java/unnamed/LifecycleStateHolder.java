/*
 * Holds a Paused or Resumed state in a state flow that starts as Resumed; setState logs the change
 * when debug flags are on, then stores it.
 */
package unnamed;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LifecycleStateHolder {
    public final MutableStateFlow liveState = StateFlowKt.MutableStateFlow(LifecycleState.Resumed);
    public final MutableStateFlow stateView;

    public enum LifecycleState {
        Paused,
        Resumed
    }

    public LifecycleStateHolder() {
        MutableStateFlow stateFlow = this.liveState;
        // stateView is the same flow object as liveState, not a read-only copy.
        this.stateView = stateFlow;
    }

    public final void setState(LifecycleState lifecycleState) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    analytics.logDebug(LifecycleStateHolder.class.getSimpleName() + ":" + System.identityHashCode(this), "updateState() called with: state = [" + lifecycleState + "]");
                } else {
                    // A missing analytics instance throws here, but the catch below swallows it,
                    // so the state is still updated.
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception unused) {
            }
        }
        this.liveState.setValue(lifecycleState);
    }
}
