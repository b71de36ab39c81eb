package unnamed;
import kotlin.jvm.internal.Intrinsics;

/**
 * A row of the analytics database's EngagementStats table: the usage statistics of a device and
 * user row, stored as one JSON payload. Identity rests only on deviceRowId and userRowId. The
 * mutable counters, statsJson and sessionStartTime are left out of equals, hashCode and toString.
 */
public final class EngagementStats {
    public final int deviceRowId;
    public int syncFailedCounter;
    public String statsJson;
    public long sessionStartTime;
    public int rowId;
    public final int userRowId;

    public EngagementStats(int i, int i2) {
        this.deviceRowId = i;
        this.userRowId = i2;
        this.statsJson = "";
    }

    public final String toString() {
        return StringBuilderUtils.appendIntAndChar(StringBuilderFactory.create("EngagementStats(deviceRowId=").append(this.deviceRowId).append(", userRowId="), this.userRowId, ')');
    }

    public final void setStatsJson(String statsJson) {
        Intrinsics.checkNotNullParameter(statsJson, "<set-?>");
        this.statsJson = statsJson;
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
