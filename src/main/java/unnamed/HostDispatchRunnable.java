/*
 * Runnable that captures an index and a bundle and, when run, passes the stored index to the
 * dispatch method of the executor's callback.
 */
package unnamed;

import android.os.Bundle;

public final class HostDispatchRunnable implements Runnable {
    public final Bundle bundle;
    public final MainThreadExecutorCallback executor;
    public final int index;

    public HostDispatchRunnable(MainThreadExecutorCallback mainThreadExecutorCallback, int i, Bundle bundle) {
        this.executor = mainThreadExecutorCallback;
        this.index = i;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        this.executor.callback.dispatch(this.index);
    }
}
