/*
 * Two error handlers for Rx streams. The outer one prints an error through printIfEnabled with the
 * flag set to true; ChannelManager uses it for its event subscription. Upload first finds the
 * first error that is not a cancellation. If there is none, nothing is printed. Otherwise it
 * prints that error and the first cancellation, or the same error again when there is no
 * cancellation.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/** Logs errors from the event subscription. */
public final class ErrorLogger extends Lambda implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final Object invoke(Object o) {
        Throwable error = (Throwable) o;
        // A null error fails here before it is printed.
        Intrinsics.checkNotNullExpressionValue(error, "it");
        ZcExtensionsKt.printIfEnabled(error, true);
        return Unit.INSTANCE;
    }

    public ErrorLogger() {
        super(1);
    }

    public static final class Upload extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object p1) {
            Throwable it = (Throwable) p1;
            Throwable ex = ErrorUtils.getFirstNonCancellation(it);
            if (ex != null) {
                Throwable cancellation = ErrorUtils.getFirstCancellation(it);
                // th is the first cancellation when there is one, and ex otherwise.
                Throwable th = cancellation == null ? ex : cancellation;
                ExtensionUtilsKt.printStackTraceIfDebug(ex);
                ExtensionUtilsKt.printStackTraceIfDebug(th);
            }
            return Unit.INSTANCE;
        }

        public Upload() {
            super(1);
        }
    }
}
