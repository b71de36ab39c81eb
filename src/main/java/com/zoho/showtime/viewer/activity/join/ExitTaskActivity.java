/*
 * Activity that closes its own task as soon as it is created, then clears the viewer session
 * state, releases the controller's instance and clears the session data. finish and
 * finishAndRemoveTask each write a debug log first when DebugFlags.enabled is set. They drop any
 * exception from logging, so the close still happens.
 */
package com.zoho.showtime.viewer.activity.join;

import android.app.Activity;
import android.os.Bundle;

import unnamed.Analytics;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppGlobals;
import unnamed.ViewerSessionManager;
import unnamed.PexManager;
import unnamed.DebugFlags;

/**
 * Activity that finishes and removes the task, clearing the session state
 */
public final class ExitTaskActivity extends Activity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This only asks for the close; onCreate keeps running, so the cleanup below still happens
        // during this call.
        finishAndRemoveTask();
        ViewerSessionManager.INSTANCE.clearSessionState();
        PexManager.controller.getInstance2().release();
        ViewerSessionManager.INSTANCE.clearData();
    }

    @Override
    public final void finish() {
        if (DebugFlags.enabled) {
            // Any exception, including the one for an unset analytics, is dropped so that
            // super.finish still runs.
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug("ExitTaskActivity:" + System.identityHashCode(this), "finish() called");
            } catch (Exception unused) {
            }
        }
        super.finish();
    }

    @Override
    public final void finishAndRemoveTask() {
        if (DebugFlags.enabled) {
            try {
                // Same guard as in finish: an unset analytics throws, the catch drops it, and the
                // task is still removed.
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug("ExitTaskActivity:" + System.identityHashCode(this), "finishAndRemoveTask() called");
            } catch (Exception unused) {
            }
        }
        super.finishAndRemoveTask();
    }
}
