package com.zoho.showtime.viewer.util.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Analytics;
import unnamed.AppGlobals;
import unnamed.DebugFlags;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * BroadcastReceiver for handling the "Stop Sharing" action from the foreground notification.
 * When the user taps the "Stop Sharing" notification action button, this receiver
 * is triggered and a signal is emitted to stop the screen share.
 */
public final class ScreenShareStopActionReceiver extends BroadcastReceiver {

    /**
     * Only referenced for its identity; it has no members.
     */
    public static final Companion companion = new Companion();

    /**
     * Static because the system creates a new receiver instance for every broadcast, so all
     * instances must share one stream for the service side to observe. One buffered value lets
     * onReceive's tryEmit reach a collector (without a buffer tryEmit fails while one collects).
     */
    public static final MutableSharedFlow<Boolean> stopShareFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    public static final class Companion {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // Logging failures, including an uninitialized analytics property, are swallowed
                // so they can never block the signal below.
                analytics.logDebug("ScreenShareStopActionReceiver:" + System.identityHashCode(this), "onReceive() called with: context = [" + context + "], intent = [" + intent + "]");
            } catch (Exception e) {
            }
        }
        // The intent is never read: every broadcast reaching this receiver pushes the same TRUE
        // value.
        stopShareFlow.tryEmit(Boolean.TRUE);
    }
}
