// Stand-in for the accounts SDK's data-center entry (see com/zoho/accounts/zohoaccounts/g): the
// base domain of a data-center location and whether its domains take a prefix.
package unnamed;

import java.util.List;

public final class DclData {
    public final String location;
    public final String baseDomain;
    public final boolean isPfx;

    public DclData(String location, String baseDomain, boolean isPfx) {
        this.location = location;
        this.baseDomain = baseDomain;
        this.isPfx = isPfx;
    }

    /** The entry of the given location, or null when the list has none. */
    public static DclData fromLocation(List<DclData> dclInfo, String location) {
        for (DclData data : dclInfo) {
            if (data.location.equals(location)) {
                return data;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return location + ": " + baseDomain + (isPfx ? " (prefixed)" : "");
    }
}
