/*
 * Runnable that, while holding the holder's lock, passes the stored event to the holder's current
 * callback; nothing happens when that callback is null.
 */
package unnamed;

public final class ActionRunner implements Runnable {
    public final Object holder;
    public final Object event;

    public ActionRunner(Object holder, Object event) {
        this.holder = holder;
        this.event = event;
    }

    @Override
    public final void run() {
        // holder must be a ResultHolder and event a CompletableTask, or run fails with
        // ClassCastException.
        Object obj = this.holder;
        synchronized (((ResultHolder) obj).lock) {
            ResultCallback5 callback = ((ResultHolder) obj).callback;
            if (callback != null) {
                callback.onResult((CompletableTask) this.event);
            }
        }
    }
}
