/*
 * Rejects a zero int by throwing a NullPointerException with no message; any other value passes.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ArgumentChecks {
    public static void requireNonZero(int value) {
        if (value == 0) {
            NullPointerException nullPointerException = new NullPointerException();
            throw nullPointerException;
        }
    }
}
