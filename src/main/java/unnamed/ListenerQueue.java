/*
 * Queues completion listeners and runs them one at a time for a task.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ListenerQueue {
    /**
     * Created lazily on the first add, so null means no listener was ever added.
     */
    public ArrayDeque listeners;
    public boolean dispatching;
    public final Object lock = new Object();

    public final void addListener(CompletionListener completionListener) {
        synchronized (this.lock) {
            if (listeners == null) {
                this.listeners = new ArrayDeque<>();
            }
            listeners.add(completionListener);
        }
    }

    public final void drain(CompletableTask completableTask) {
        synchronized (this.lock) {
            // The dispatching flag lets only one caller run listeners; a concurrent drain returns
            // at once, and the active loop runs whatever that caller queued.
            if (listeners == null || this.dispatching) {
                return;
            }
            this.dispatching = true;
        }
        while (true) {
            CompletionListener completionListener;
            synchronized (this.lock) {
                // Polling under the lock on each pass picks up listeners added while others run.
                completionListener = (CompletionListener) this.listeners.poll();
                if (completionListener == null) {
                    this.dispatching = false;
                    return;
                }
            }
            // Called outside the lock, so a listener may add more listeners without blocking.
            completionListener.onComplete(completableTask);
        }
    }
}
