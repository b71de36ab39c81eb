/*
 * Forwards each interceptor message to Logger at Logger.LEVEL; a null message fails the Kotlin
 * null check before anything is logged.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class MessageLogger implements LoggingInterceptor.Listener {
    @Override
    public final void logMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        Logger.Companion companion = Logger.companion;
        Logger.log$default(Logger.LEVEL, str, 0, null, 6, null);
    }
}
