/*
 * Runnable whose run only checks that the callback's own callback field is non-null, throwing
 * NullPointerException when it is null.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class MainThreadRunnable implements Runnable {
    public final MainThreadExecutorCallback callback;

    public MainThreadRunnable(MainThreadExecutorCallback callback, String url,
            Bundle metadata) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(this.callback.callback);
    }
}
