/*
 * Hands task failures to a listener on a given executor until the task is canceled. The lock
 * guards the listener field, which onCanceled clears and onFailure checks.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerDispatcher implements TaskListener {
    public final Executor executor;
    public final Object lock;
    public CompleteListener listener;

    public ListenerDispatcher(Executor executor2, CompleteListener completeListener) {
        this.lock = new Object();
        this.executor = executor2;
        this.listener = completeListener;
    }

    @Override
    public void onFailure(TaskResult taskResult) {
        // The check runs under the lock, but the executor call below runs outside it, so a slow
        // executor never blocks onCanceled.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new ListenerNotification(this, taskResult));
    }

    @Override
    public void onCanceled() {
        synchronized (this.lock) {
            // After this, later failures are dropped instead of being dispatched.
            this.listener = null;
        }
    }
}
