/*
 * Holds one immutable enabled flag; the two-argument constructor takes a Configuration but stores
 * only the flag.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigState2 {
    public final boolean enabled;

    public ConfigState2(boolean enabled) {
        this.enabled = enabled;
    }

    public ConfigState2(boolean enabled, Configuration configuration) {
        this.enabled = enabled;
    }
}
