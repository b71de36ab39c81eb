package unnamed;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class FileLogger {
    public static boolean verboseEnabled;
    public static boolean debugEnabled;
    public static FileOutputStream logFile;
    public static final DataBuffer shared;
    /**
     * SimpleDateFormat is not thread-safe. These shared instances need external synchronization
     * under concurrent use.
     */
    public static final SimpleDateFormat dateTimeFormat;
    public static final SimpleDateFormat dateFormat;
    public static final Lazy sinkHolder;

    static {
        shared = new DataBuffer();
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Holds what CollectionFactory.INSTANCE produces, a PublishSubject.
        sinkHolder = LazyKt.lazy(CollectionFactory.INSTANCE::onComplete);
    }

    public static final class DataBuffer {
        public final void write(final String message) {
            try {
                final DataBuffer shared = FileLogger.shared;
                final boolean verbose = FileLogger.verboseEnabled;
                final FileOutputStream fileOutputStream = FileLogger.logFile;
                if (fileOutputStream != null) {
                    // Each message gets a trailing newline. It is dropped silently while logFile
                    // is null.
                    final byte[] bytes = (message + "\n").getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    fileOutputStream.write(bytes);
                }
            }
            catch (Exception ex) {
                // Write failures go to printIfEnabled and never reach the caller.
                ZcExtensionsKt.printIfEnabled(ex, true);
            }
        }

        public final boolean isDebugEnabled() {
            return FileLogger.debugEnabled;
        }

        public final boolean isVerboseEnabled() {
            return FileLogger.verboseEnabled;
        }

    }
}
