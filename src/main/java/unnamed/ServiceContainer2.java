package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

public final class ServiceContainer2 {
    public final DeviceTrackingState deviceTrackingState;
    public final SessionController2 engagementManager;
    public final Preferences exceptionManager;
    public final SessionTracker logsManager;
    public final SharedPreferences preferences;

    /**
     * Every dependency except sharedPreferences is checked non-null, so preferences may be null.
     * All are stored by reference.
     */
    public ServiceContainer2(SharedPreferences sharedPreferences, DeviceTrackingState deviceTrackingState, Preferences exceptionManager, SessionController2 engagementManager, SessionTracker logsManager) {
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
