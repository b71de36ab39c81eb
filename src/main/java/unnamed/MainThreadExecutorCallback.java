/*
 * Callback stub that stores a LineNavigator and, on construction, creates a Handler on the main
 * looper for posting work to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutorCallback extends CustomTabsCallback.Stub {
    public final LineNavigator callback;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThreadExecutorCallback(LineNavigator lineNavigator) {
        super();
        this.callback = lineNavigator;
    }
}
