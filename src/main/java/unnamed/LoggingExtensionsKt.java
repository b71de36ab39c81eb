package unnamed;

/**
 * Debug log of the local member and the API requests: a message, which the callback makes, under
 * its owner's identity; a throwable printed when its flag is set.
 */
public final class LoggingExtensionsKt {
    private LoggingExtensionsKt() {
    }

    public static void logDebug(Object owner, CompletionCallback<?> message) {
        DebugLogger.log(owner, () -> String.valueOf(message.onComplete()));
    }

    public static void printIfEnabled(Throwable error, boolean flag) {
        if (flag && DebugLogger.enabled) {
            error.printStackTrace();
        }
    }
}
