/*
 * Delivers one load event to a listener when run. It passes the dispatcher's window index and
 * media period id, together with the stored event details and media details. Because the call is
 * wrapped in a Runnable, a caller can run it later.
 */
package unnamed;

public final class ProcessRunnable implements Runnable {
    
    public final LoadMediaDetails session;
    public final LoadEventDetails callback;
    public final LoadEventListener.Dispatcher request;
    public final LoadEventListener owner;
    
    public ProcessRunnable(LoadEventListener.Dispatcher this$0, LoadEventListener listener, LoadEventDetails details, LoadMediaDetails session) {
        this.request = this$0;
        this.owner = listener;
        this.callback = details;
        this.session = session;
    }
    
    @Override // Runnable
    public final void run() {
        this.owner.onLoadEvent(this.request.windowIndex, this.request.mediaPeriodId, this.callback, this.session);
    }
}
