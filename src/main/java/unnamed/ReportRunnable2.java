/*
 * Deferred delivery of one media event. It captures a dispatcher, a listener, a media period id
 * and load info; when run, it passes the dispatcher's window index and the other two values to the
 * listener's onMediaEvent, so the call can be queued and executed later.
 */
package unnamed;

public final class ReportRunnable2 implements Runnable {

    public final MediaEventListener.Dispatcher dispatcher;
    public final MediaEventListener listener;
    public final MediaSourceRef.MediaPeriodId mediaPeriodId;
    public final MediaLoadInfo loadInfo;

    public ReportRunnable2(MediaEventListener.Dispatcher dispatcher, MediaEventListener listener, MediaSourceRef.MediaPeriodId mediaPeriodId, MediaLoadInfo loadInfo) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.mediaPeriodId = mediaPeriodId;
        this.loadInfo = loadInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediaEventListener.Dispatcher dispatcher = this.dispatcher;
        MediaEventListener listener = this.listener;
        MediaSourceRef.MediaPeriodId mediaPeriodId = this.mediaPeriodId;
        MediaLoadInfo loadInfo = this.loadInfo;
        // The window index is read from the dispatcher when run executes, not when this object is
        // built.
        listener.onMediaEvent(dispatcher.windowIndex, mediaPeriodId, loadInfo);
    }
}
