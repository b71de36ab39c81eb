package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.content.Context;
import android.util.Log;

public final class ErrorReporter implements ExceptionHandler {
    @Override
    public final Object handleException(Throwable exception, Continuation continuation) {
        // Reports the exception to the log. (The reporting block, which ran under the IO
        // dispatcher, stands nowhere in the tree.)
        Log.e("ErrorReporter", "Unhandled exception", exception);
        return Unit.INSTANCE;
    }

    /** Prints the throwable's stack trace when the flag and the app's debug switch are both on. */
    public static void printIfEnabled(Throwable throwable, boolean flag) {
        if (flag && DebugFlags.enabled) {
            throwable.printStackTrace();
        }
    }

    public static void report(Throwable throwable, boolean flag) {
        printIfEnabled(throwable, flag);
    }

    public static void report(Throwable throwable) {
        printIfEnabled(throwable, true);
    }

    /**
     * context is not kept.
     */
    public ErrorReporter(Context context) {
    }
}
