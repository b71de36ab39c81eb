package unnamed;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import android.content.Context;
import android.util.SparseIntArray;

import java.util.Objects;

/**
 * Caches Play services availability results per minimum APK version of a client.
 */
public final class ServiceIndexCache {
    /** Map of minimum APK version to availability result. */
    public final SparseIntArray keysToIndex = new SparseIntArray();

    /**
     * Used by {@link #resolveIndex} to check availability when no cached result applies.
     */
    public GoogleApiAvailabilityLight factory;

    /**
     * Creates a new instance of {@link ServiceIndexCache}.
     *
     * @param factory Availability checker used by {@link #resolveIndex}.
     */
    public ServiceIndexCache(GoogleApiAvailabilityLight factory) {
        // A null checker throws NullPointerException with "null reference".
        this.factory = Objects.requireNonNull(factory, "null reference");
    }

    /**
     * Returns the availability result for the given client, checking it only when
     * no cached result applies.
     *
     * @param context Context passed to the availability check.
     * @param requestedChoice Client whose minimum APK version is checked.
     * @return 0 if the client does not need Play services, else the availability result.
     */
    public final int resolveIndex(Context context, Api.Client requestedChoice) {
        Objects.requireNonNull(context, "null reference");
        Objects.requireNonNull(requestedChoice, "null reference");
        if (!requestedChoice.requiresGooglePlayServices()) {
            return 0;
        }
        int n = requestedChoice.getMinApkVersion();
        // -1 means no result is cached for this version yet.
        int i = keysToIndex.get(n, -1);
        if (i != -1) {
            return i;
        }

        // A higher version already found available means this one is available too.
        int i2 = -1;
        // Example: with version 200 cached as 0, a request for 150 returns 0 without a check. A
        // cached failure at 200 does not count.
        for (int i3 = 0; i3 < keysToIndex.size(); i3++) {
            int keyAt = keysToIndex.keyAt(i3);
            if (keyAt > n && keysToIndex.get(keyAt) == 0) {
                i2 = 0;
                break;
            }
        }

        if (i2 == -1) {
            // Only reached when neither an exact entry nor an available higher version exists.
            i = factory.isGooglePlayServicesAvailable(context, n);
        } else {
            i = i2;
        }

        // Every result is cached, failures included, so later calls for this version never
        // recheck.
        keysToIndex.put(n, i);
        return i;
    }
}
