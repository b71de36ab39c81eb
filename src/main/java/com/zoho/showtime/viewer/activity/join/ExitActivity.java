package com.zoho.showtime.viewer.activity.join;

import android.app.Activity;
import android.os.Bundle;

import unnamed.Analytics;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppGlobals;
import unnamed.DebugFlags;

/**
 * <p>
 * This Activity is used to exit all the existing screens in the app,
 * as openAppFresh requires everything to be closed
 */
public final class ExitActivity extends Activity {

    /**
     * <p>
     * Calls finish and ends this activity
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // Finishing right after super.onCreate means this activity never shows any content of its
        // own.
        super.onCreate(bundle);
        finish();
    }

    /**
     * <p>
     * Logs the exit when debug logging is enabled, then finishes
     */
    @Override
    public final void finish() {
        if (DebugFlags.enabled) {
            // Logging failures are swallowed, so super.finish always runs, even when analytics is
            // unset.
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // The identity hash tells apart separate instances in the debug log.
                analytics.logDebug("ExitActivity:" + System.identityHashCode(this), "Exiting all screens as openAppFresh requires everything to be closed..!!");
            } catch (Exception unused) {
            }
        }
        super.finish();
    }
}
