package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs the wrapped listener on the given executor, unless it has been cleared by
 * {@link #onCanceled()} beforehand. Access to the listener is guarded by {@code lock}.
 */
public final class SafeExecutorListener implements TaskListener {

    public final Object lock = new Object();
    public final Executor executor;
    public SwitchCallbackAdapter listener;

    public SafeExecutorListener(Executor executor, SwitchCallbackAdapter listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onCanceled() {
        // Clearing the listener under the lock stops any later failure from being dispatched.
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public final void onFailure(PendingTask task) {
        // Dispatch happens only when the task reports canceled and a listener is still set.
        if (task.isCanceled()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new ListenerDispatch(this, task));
        }
    }
}
