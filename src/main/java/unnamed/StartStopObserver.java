/*
 * Lifecycle observer that keeps a started flag in its owner state true between ON_START and
 * ON_STOP.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class StartStopObserver implements LifecycleEventObserver {
    public final StartStopState owner;

    public StartStopObserver(StartStopState startStopState) {
        this.owner = startStopState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        StartStopState startStopState = this.owner;
        Intrinsics.checkNotNullParameter(startStopState, "this$0");
        // Other events leave the flag as it was; a null owner throws on the first event.
        if (event == Lifecycle.Event.ON_START) {
            startStopState.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            startStopState.started = false;
        }
    }
}
