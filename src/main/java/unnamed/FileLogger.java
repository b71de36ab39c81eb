/*
 * Keeps logging state in static fields: two flags, each mirrored under several alias names, an
 * optional output stream, and one shared DataBuffer also published under four alias fields.
 * Callers change a flag through setDebugEnabled or setVerboseEnabled so that all of its aliases
 * stay equal. DataBuffer.write appends lines to logFile and reads the static flags, so every alias
 * of the logger sees the same state. The two date formats and the lazily created PublishSubject
 * are shared statically as well.
 */
package unnamed;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class FileLogger {
    /**
     * Verbose flag; setting the field directly leaves its aliases with the old value.
     */
    public static boolean verboseEnabled;
    public static boolean debugEnabled;
    /*
     * The same two flags under the other names callers read: isEnabled, enabled and
     * isLoggingEnabled are debugEnabled; isVerbose, isDebugEnabled, isVerboseEnabled,
     * traceEnabled and sseRealtimeChannelTag are verboseEnabled. setDebugEnabled and
     * setVerboseEnabled keep every name of a flag equal.
     */
    public static boolean isEnabled;
    public static boolean enabled;
    public static boolean isLoggingEnabled;
    public static boolean isVerbose;
    public static boolean isDebugEnabled;
    public static boolean isVerboseEnabled;
    public static boolean traceEnabled;
    public static boolean sseRealtimeChannelTag;
    /**
     * Null means write drops messages silently; log output starts only once a stream is assigned
     * here.
     */
    public static FileOutputStream logFile;
    public static final DataBuffer shared;
    /** The shared logger under the other names callers read. */
    public static final DataBuffer logger;
    public static final DataBuffer INSTANCE;
    public static final DataBuffer COMPANION;
    public static final DataBuffer companion;
    public static final SimpleDateFormat dateTimeFormat;
    public static final SimpleDateFormat dateFormat;
    public static final Lazy sinkHolder;

    static {
        // A single DataBuffer instance; all four alias fields below refer to this same object.
        shared = new DataBuffer();
        logger = shared;
        INSTANCE = shared;
        COMPANION = shared;
        companion = shared;
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Holds what LogSubjectFactory.INSTANCE produces, a PublishSubject.
        sinkHolder = LazyKt.lazy(PublishSubject::create);
    }

    public static void setDebugEnabled(boolean value) {
        debugEnabled = value;
        isEnabled = value;
        enabled = value;
        isLoggingEnabled = value;
    }

    public static void setVerboseEnabled(boolean value) {
        verboseEnabled = value;
        isVerbose = value;
        isDebugEnabled = value;
        isVerboseEnabled = value;
        traceEnabled = value;
        sseRealtimeChannelTag = value;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static boolean isVerboseEnabled() {
        return verboseEnabled;
    }

    /** The shared logger's type under the other names callers declare it with. */
    public interface Logger {
    }

    public interface Logger2 {
    }

    public interface DebugLogger {
    }

    public interface Companion {
    }

    public static final class DataBuffer implements Logger, Logger2, DebugLogger, Companion {
        /**
         * Appends the message plus a newline as UTF-8 bytes to logFile when one is set; otherwise
         * does nothing.
         */
        public final void write(final String message) {
            try {
                final DataBuffer shared = FileLogger.shared;
                final boolean verbose = FileLogger.verboseEnabled;
                final FileOutputStream fileOutputStream = FileLogger.logFile;
                if (fileOutputStream != null) {
                    final byte[] bytes = (message + "\n").getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    fileOutputStream.write(bytes);
                }
            }
            catch (Exception ex) {
                if (FileLogger.debugEnabled) ex.printStackTrace(); // ZcExtensionsKt.printIfEnabled(ex, true)
            }
        }

        public final boolean isDebugEnabled() {
            // Reads the static flag, so every reference to the logger reports the same value.
            return FileLogger.debugEnabled;
        }

        public final boolean isVerboseEnabled() {
            return FileLogger.verboseEnabled;
        }

    }
}
