/*
 * Prints a throwable's stack trace only while DebugFlags.enabled is set, and does nothing
 * otherwise.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ThrowableUtilsKt {
    public static final void printStackTraceIfDebug(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        if (!DebugFlags.enabled) {
            return;
        }
        th.printStackTrace();
    }
}
