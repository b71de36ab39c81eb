/*
 * When run, only checks that the owner's callback field is set, throwing NullPointerException when
 * it is null.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class NullCheckRunnable implements Runnable {

    public final MainThreadExecutorCallback owner;

    public NullCheckRunnable(MainThreadExecutorCallback owner, Bundle bundle) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(owner.callback);
    }
}
