package unnamed;

import android.os.Looper;

/**
 * Tells the accounts code whether a token fetch must leave the calling thread: true on the main
 * thread, where a blocking network fetch is not allowed.
 */
public final class BuildChecker {
    private BuildChecker() {
    }

    public static boolean isSupported() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
