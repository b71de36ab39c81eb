/*
 * Records the final toggle result for one tracked request in the tracker's listener map: an
 * enabled result is stored under the request, and a disabled one removes the entry.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FinishCallback extends Lambda implements Function1 {
    public final ChangeTracker tracker;
    public final TrackedRequest target;

    public FinishCallback(ChangeTracker changeTracker, TrackedRequest trackedRequest) {
        super(1);
        this.tracker = changeTracker;
        this.target = trackedRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        ToggleValue toggleValue = (ToggleValue) obj;
        Intrinsics.checkNotNullParameter(toggleValue, "finalResult");
        ChangeTracker changeTracker = this.tracker;
        TrackedRequest target = this.target;
        // The map update runs while holding the tracker's queue lock, so it is serialized with any
        // other block synchronized on that queue.
        synchronized (changeTracker.queue) {
            if (toggleValue.isEnabled()) {
                changeTracker.listenerMap.put(target, toggleValue);
            } else {
                changeTracker.listenerMap.remove(target);
            }
        }
        return Unit.INSTANCE;
    }
}
