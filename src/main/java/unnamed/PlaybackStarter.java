/*
 * Task that carries a target, a mode and two time values, and passes them to the apply method of
 * whatever listener it is executed against. The listener must be an ActionTarget; anything else
 * fails with ClassCastException.
 */
package unnamed;

public final class PlaybackStarter implements ListenerGroup.FragmentTask {

    public final ActionTarget.FragmentOwner target;
    public final int mode;
    public final long timeoutMs;
    public final long intervalMs;

    public PlaybackStarter(ActionTarget.FragmentOwner target, int mode, long timeoutMs, long intervalMs) {
        this.target = target;
        this.mode = mode;
        this.timeoutMs = timeoutMs;
        this.intervalMs = intervalMs;
    }

    @Override
    public final void execute(Object listener) {
        ((ActionTarget) listener).apply(target, mode, timeoutMs, intervalMs);
    }
}
