package unnamed;
import kotlin.jvm.internal.Intrinsics;

/**
 * Identity rests only on deviceRowId and userRowId. The mutable counters, label and lastUpdated
 * are left out of equals, hashCode and toString.
 */
public final class EngagementStats {
    public final int deviceRowId;
    public int failureCount;
    public String label;
    public long lastUpdated;
    public int pendingCount;
    public final int userRowId;

    public EngagementStats(int i, int i2) {
        this.deviceRowId = i;
        this.userRowId = i2;
        this.label = "";
    }

    public final String toString() {
        return StringBuilderUtils.appendIntAndChar(StringBuilderFactory.create("EngagementStats(deviceRowId=").append(this.deviceRowId).append(", userRowId="), this.userRowId, ')');
    }

    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EngagementStats)) {
            return false;
        }
        EngagementStats engagementStats = (EngagementStats) obj;
        return this.deviceRowId == engagementStats.deviceRowId && this.userRowId == engagementStats.userRowId;
    }

    public final int hashCode() {
        // For example, deviceRowId 2 and userRowId 5 give 67.
        return (this.deviceRowId * 31) + this.userRowId;
    }
}
