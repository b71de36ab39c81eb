/*
 * Holds the WorkManager log tag for the storage-not-low tracker, computed once at class
 * initialization through WorkManagerLogger.tagFor.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class StorageNotLowLogTags {
    public static final String TAG;

    static {
        String tagWithPrefix = WorkManagerLogger.tagFor("StorageNotLowTracker");
        // A null tag makes class initialization fail.
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"StorageNotLowTracker\")");
        TAG = tagWithPrefix;
    }
}
