/*
 * Fixes a suggested maximum IPC size once, at class load. It uses the platform's value when po6.a
 * is at least 30, and 64 KiB (65,536 bytes) otherwise.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;

public final class BinderSizeLimit extends Binder {
    public static final int suggestedMaxIpcSize;

    static {
        if (po6.a >= 30) {
            suggestedMaxIpcSize = IBinder.getSuggestedMaxIpcSizeBytes();
        } else {
            suggestedMaxIpcSize = 64 * 1024;
        }
    }
}
