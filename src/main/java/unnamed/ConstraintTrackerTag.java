/*
 * Holds a logging tag built once at class load from the prefixed name ConstraintTracker; a null
 * result fails class initialization.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ConstraintTrackerTag {
    public static final String TAG;

    static {
        String tagWithPrefix = WorkManagerLogger.tagWithPrefix("ConstraintTracker");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"ConstraintTracker\")");
        TAG = tagWithPrefix;
    }
}
