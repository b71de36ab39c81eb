/*
 * Exposes saved state as a Parcelable that can be read back or restored.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelableStateHolder {
    Parcelable getState();

    void setState(Parcelable parcelable);
}
