/*
 * Executor that posts each runnable to the given handler, so it runs later on that handler's
 * thread and never inside execute.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    @Override
    public final void execute(Runnable r) {
        this.handler.post(r);
    }

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }
}
