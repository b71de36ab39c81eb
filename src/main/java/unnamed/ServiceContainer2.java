/*
 * Bundles shared preferences with the device-tracking state, crash, engagement and logs managers,
 * so they can be passed around as one object.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

public final class ServiceContainer2 {
    public final StateStore deviceTrackingState;
    public final EngagementManager engagementManager;
    public final CrashRepository exceptionManager;
    public final SyncCoordinator logsManager;
    public final SharedPreferences preferences;

    /**
     * The four manager arguments are checked for null and throw if missing. sharedPreferences is
     * stored without a check.
     */
    public ServiceContainer2(SharedPreferences sharedPreferences, StateStore deviceTrackingState, CrashRepository exceptionManager, EngagementManager engagementManager, SyncCoordinator logsManager) {
        Intrinsics.checkNotNullParameter(deviceTrackingState, "deviceTrackingState");
        Intrinsics.checkNotNullParameter(exceptionManager, "exceptionManager");
        Intrinsics.checkNotNullParameter(engagementManager, "engagementManager");
        Intrinsics.checkNotNullParameter(logsManager, "logsManager");
        this.preferences = sharedPreferences;
        this.deviceTrackingState = deviceTrackingState;
        this.exceptionManager = exceptionManager;
        this.engagementManager = engagementManager;
        this.logsManager = logsManager;
    }
}
