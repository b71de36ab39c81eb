/*
 * Runnable that delivers a timed event for one player index and time to the dispatcher's listener.
 */
package unnamed;

public final class TimedCallback implements Runnable {
    public final TimelineHolder.Dispatcher owner;
    public final int playerIndex;
    public final long timeUs;

    public TimedCallback(TimelineHolder.Dispatcher dispatcher, int playerIndex, long timeUs) {
        this.owner = dispatcher;
        this.playerIndex = playerIndex;
        this.timeUs = timeUs;
    }

    @Override
    public final void run() {
        // The listener is read when the task runs, not when it is created.
        TimelineHolder listener = this.owner.listener;
        int sdkInt = PlatformInfo.sdkInt;
        listener.onTimedEvent(this.playerIndex, this.timeUs);
    }
}
