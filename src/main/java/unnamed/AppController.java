/*
 * Lazily created process-wide singleton holding two y21 references that start out as the same
 * object. Both MAIN_EXECUTOR and runOnMainThread route work through the object held in store.
 */
package unnamed;

import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class AppController extends a90 {
    public static final Executor MAIN_EXECUTOR = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            // Fetches the singleton and its store on every call, so each task goes to whatever
            // object store holds at that moment.
            AppController.getInstance().store.r.execute(runnable);
        }
    };
    public static volatile AppController instance = null;
    public y21 primaryStore;
    public y21 store;

    public AppController() {
        y21 executor = new y21();
        this.primaryStore = executor;
        this.store = executor;
    }

    public static AppController getInstance() {
        // Double-checked locking: once the instance exists, the volatile read skips the lock, and
        // the second check inside the lock stops two racing threads from each creating an
        // instance.
        if (instance != null) {
            return instance;
        }
        synchronized (AppController.class) {
            if (instance == null) {
                instance = new AppController();
            }
        }
        return instance;
    }

    public final boolean isMainThread () {
      Objects.requireNonNull(this.store);
      // True only on the thread that owns the main Looper.
      return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void runOnMainThread (Runnable runnable){
        this.store.F0(runnable);
    }
}
