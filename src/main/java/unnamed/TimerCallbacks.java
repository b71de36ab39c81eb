/*
 * Relays wakeups to the host's handler as message 2, and sets sleepRequested for a sleep of 2000
 * or more; 1999 leaves it unchanged.
 */
package unnamed;

public final class TimerCallbacks implements Renderer.WakeupListener {
    public final Host host;

    public TimerCallbacks(Host host) {
        this.host = host;
    }

    @Override
    public final void onWakeup() {
        this.host.handler.sendEmptyMessage(2);
    }

    @Override
    public final void onSleep(long time) {
        if (time >= 2000L) {
            this.host.sleepRequested = true;
        }
    }
}
