package unnamed;

import android.util.Log;

/**
 * Logs a message under the tag "name-id", where id is the identity hash of the object that logs;
 * the callers check the log flags first.
 */
public final class LogUtils {

    public static void debug(String name, String separator, int id, String message) {
        Log.d(name + separator + id, message);
    }

    public static void log(String name, String separator, int id, String message) {
        Log.i(name + separator + id, message);
    }
}
