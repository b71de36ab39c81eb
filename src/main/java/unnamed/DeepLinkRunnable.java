/*
 * Runnable bound to an owner; running it only checks that the owner's listener is non-null and
 * throws NullPointerException if it is null.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.Objects;

public final class DeepLinkRunnable implements Runnable {
    public final MainThreadExecutorCallback owner;

    public DeepLinkRunnable(MainThreadExecutorCallback owner, int requestCode, Uri uri, boolean checkOnly, Bundle bundle) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(this.owner.listener);
    }
}
