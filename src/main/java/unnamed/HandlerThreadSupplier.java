/*
 * Provider that creates a new, unstarted HandlerThread on each get, named from the stored index
 * and a fixed prefix.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadSupplier implements Provider {
    public final int index;

    @Override
    public final Object get() {
        int i = this.index;
        return new HandlerThread(TextUtil.concat(i, "ExoPlayer:MediaCodecAsyncAdapter:"));
    }

    public HandlerThreadSupplier(int i) {
        this.index = i;
    }
}
