/*
 * Holds per-row crash and error counters, a last-crash time and a label; identity rests only on
 * the two row ids.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class CrashStats {
    public final int deviceRowId;
    public String label;

    public int crashCount;
    public int errorCount;

    public long lastCrashTime;
    public final int userRowId;

    public CrashStats(int rowId, int userRowId) {
        this.deviceRowId = rowId;
        this.userRowId = userRowId;
        // label starts empty; the counters and lastCrashTime start at zero by field default.
        this.label = "";
    }

    public final String toString() {
        StringBuilder builder = StringBuilderFactory.create("CrashStats(deviceRowId=");
        builder.append(this.deviceRowId);
        builder.append(", userRowId=");
        builder.append(this.userRowId);
        builder.append(')');
        return builder.toString();
    }

    public final void setLabel(String label) {
        // A null label is rejected with an exception before anything is stored.
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }

    /**
     * Only deviceRowId and userRowId are compared, so objects with different counts, times or
     * labels are still equal, and hashCode uses the same pair.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrashStats)) {
            return false;
        }
        CrashStats crashstats = (CrashStats) other;
        if (this.deviceRowId != crashstats.deviceRowId) {
            return false;
        }
        if (this.userRowId != crashstats.userRowId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: deviceRowId 2 and userRowId 5 give 2*31+5 = 67.
        return (this.deviceRowId * 31) + this.userRowId;
    }

}
