/*
 * Carries an event index with its start and end times and passes them to the listener's callback
 * when run, so a report can be posted to run later.
 */
package unnamed;

public final class ReportRunnable implements Runnable {
    public final long endTime;
    public final int eventIndex;
    public final ReportOwner.Session.Stream.Listener owner;
    public final long startTime;

    public ReportRunnable(ReportOwner.Session.Stream.Listener listener, int eventIndex, long startTime, long endTime) {
        this.owner = listener;
        this.eventIndex = eventIndex;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        // callback is read at run time, not at construction.
        this.owner.callback.report(this.eventIndex, this.startTime, this.endTime);
    }
}
