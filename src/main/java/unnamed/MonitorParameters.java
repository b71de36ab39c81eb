/*
 * Value class holding a plugin type, an event name and an optional plugin id, with equality,
 * hashing and toString over all three.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class MonitorParameters {
    public final String eventName;
    public final Long pluginId;
    public final String pluginType;

    /**
     * Setting bit 0 of i drops str, so pluginType becomes null; pluginId is null either way. For
     * example, i = 1 gives (null, str2, null).
     */
    public MonitorParameters(String str, String str2, int i) {
        this((i & 1) != 0 ? null : str, str2, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonitorParameters)) {
            return false;
        }
        MonitorParameters monitorParameters = (MonitorParameters) obj;
        // Every field is compared null-safely, so two instances with null pluginType and pluginId
        // match on eventName alone.
        if (!Intrinsics.areEqual(this.pluginType, monitorParameters.pluginType) || !Intrinsics.areEqual(this.eventName, monitorParameters.eventName) || !Intrinsics.areEqual(this.pluginId, monitorParameters.pluginId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.pluginType;
        // Unlike equals, this dereferences eventName, so hashing needs a non-null event name.
        int m = ((str == null ? 0 : str.hashCode()) * 31 + this.eventName.hashCode()) * 31;
        Long l = this.pluginId;
        return m + (l != null ? l.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.pluginType;
        String str2 = this.eventName;
        return "MonitorParameters(pluginType=" + str + ", eventName=" + str2 + ", pluginId=" + this.pluginId + ")";
    }

    /** A request not yet tied to a plugin handle. */
    public MonitorParameters(String pluginType, String eventName) {
        this(pluginType, eventName, (Long) null);
    }

    public MonitorParameters(String str, String eventName, Long l) {
        this.pluginType = str;
        this.eventName = eventName;
        this.pluginId = l;
    }
}
