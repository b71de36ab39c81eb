/*
 * Routes RxJava error Throwables by type after unwrapping an UndeliverableException. IOException
 * and InterruptedException are dropped. NullPointerException, IllegalArgumentException and
 * IllegalStateException go to the current thread's uncaught-exception handler, and
 * OnErrorNotImplementedException sends its cause there. Anything else is printed in debug builds,
 * sent to analytics, and logged as an error when DebugFlags.enabled is set.
 */
package unnamed;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class UndeliverableErrorHandler implements Consumer {
    public static final UndeliverableErrorHandler INSTANCE = new UndeliverableErrorHandler();

    public UndeliverableErrorHandler() {
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        AppGlobals appGlobals2 = AppGlobals.INSTANCE;
        // A null cause matches none of the type checks and reaches the last branch, where
        // checkNotNull rejects it.
        Throwable name = th instanceof UndeliverableException ? th.getCause() : th;
        // IO and interrupt errors are ignored without logging.
        if (!(name instanceof IOException) && !(name instanceof InterruptedException)) {
            if ((name instanceof NullPointerException) || (name instanceof IllegalArgumentException)) {
                Thread currentThread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
                // Passing the error to the thread's uncaught-exception handler treats it like an
                // exception thrown on that thread.
                uncaughtExceptionHandler.uncaughtException(currentThread, name);
            } else if (name instanceof IllegalStateException) {
                Thread currentThread2 = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler2 = currentThread2.getUncaughtExceptionHandler();
                uncaughtExceptionHandler2.uncaughtException(currentThread2, name);
            } else if (name instanceof OnErrorNotImplementedException) {
                // Only the cause is passed on, not the OnErrorNotImplementedException wrapping it.
                Throwable cause = ((OnErrorNotImplementedException) name).getCause();
                Thread currentThread3 = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler3 = currentThread3.getUncaughtExceptionHandler();
                uncaughtExceptionHandler3.uncaughtException(currentThread3, cause);
            } else {
                Throwable th5 = name;
                Intrinsics.checkNotNull(th5);
                ThrowableUtilsKt.printStackTraceIfDebug(th5);
                Analytics analytics = AppGlobals.analytics;
                // This check is outside any try. If analytics is uninitialized, the exception
                // propagates out of accept, unlike the debug log below.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // The exception is logged with the extra field from = rxJavaErrorHandler.
                Analytics.logException$default(analytics, th5, null, MapsKt.mapOf(new Pair<>("from", "rxJavaErrorHandler")), 2, null);
                AppGlobals appGlobals3 = AppGlobals.INSTANCE;
                if (DebugFlags.enabled) {
                    // Failures in this debug log, including uninitialized analytics, are
                    // swallowed.
                    try {
                        Analytics analytics2 = AppGlobals.analytics;
                        if (analytics2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        analytics2.logError(AppGlobals.class.getSimpleName() + ":" + System.identityHashCode(appGlobals3), "Undeliverable exception received, not sure what to do: " + name.getMessage());
                    } catch (Exception unused) {
                    }
                }
            }
        }
    }

    /**
     * Maps 1 to "BoundReached" and 2 to "Finished". Any other value gives the four-letter string
     * "null", not a null reference.
     */
    public static String reasonName(int i) {
        if (i == 1) {
            return "BoundReached";
        }
        return i == 2 ? "Finished" : "null";
    }
}
