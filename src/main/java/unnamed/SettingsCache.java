/*
 * Reads the assetOnlyUpdates flag from a map under this object's lock, writing false first while
 * uninitialized.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SettingsCache {
    public final HashMap values = new HashMap();
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public final boolean isAssetOnlyUpdates() {
        boolean z;
        synchronized (this) {
            if (!this.initialized.get()) {
                // The lock is already held and re-entrant, so this nested block does not wait.
                synchronized (this) {
                    this.values.put("assetOnlyUpdates", Boolean.FALSE);
                }
            }
            Object obj = this.values.get("assetOnlyUpdates");
            // A missing or non-Boolean entry reads as false.
            if (obj instanceof Boolean) {
                z = ((Boolean) obj).booleanValue();
            } else {
                z = false;
            }
        }
        return z;
    }
}
