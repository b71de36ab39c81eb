/*
 * A scheduled callback that keeps its monitor only through a weak reference; when triggered, it
 * runs the monitor's session activity timeout handling, unless the monitor has already been
 * collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakTargetTask extends ScheduledCallback {
    public final WeakReference targetRef;

    public WeakTargetTask(SessionActivityMonitor target) {
        super(3);
        this.targetRef = new WeakReference<>(target);
    }

    @Override
    public final void onTrigger() {
        SessionActivityMonitor target = (SessionActivityMonitor) this.targetRef.get();
        if (target != null) {
            SessionActivityMonitor.onSessionActivityTimeout(target);
        }
    }
}
