/*
 * A one-argument function that starts or stops a service using the context and intent it was built
 * with. Passing true logs a debug line when DebugFlags is on, records a
 * "ForegroundService-StartCalled" event, then starts the service; from Android O on this is a
 * foreground start. Passing false logs and then calls stopService. The instance holds no other
 * state, so it can toggle the same service any number of times.
 */
package com.zoho.showtime.viewer.util.service;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import unnamed.Analytics;
import unnamed.AppGlobals;
import unnamed.DebugFlags;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Invoked with a Boolean: TRUE starts the service, FALSE stops it. A null or non-Boolean argument
 * throws.
 */
public final class ForegroundServiceToggler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final Context $context;
    public final Intent $serviceIntent;

    public ForegroundServiceToggler(Context context, Intent intent) {
        // Arity 1 for the Kotlin Lambda base, matching the single Boolean that invoke takes.
        super(1);
        this.$context = context;
        this.$serviceIntent = intent;
    }

    @Override
    public final Unit invoke(Boolean ifForegroundServiceRequired) {
        if (ifForegroundServiceRequired) {
            SessionForegroundService.Companion companion = SessionForegroundService.Companion;
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.logError(SessionForegroundService.Companion.class.getSimpleName() + ":" + System.identityHashCode(companion), "startServiceForeground starting foreground service during session...");
                } catch (Exception e) {
                }
            }
            Analytics analytics2 = AppGlobals.analytics;
            // This check sits outside any try, so unset analytics throws out of invoke here and
            // the service is never started; the debug block above swallows the same exception.
            if (analytics2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            Analytics.trackEvent$default(analytics2, "ForegroundService-StartCalled", null, 2, null);
            Context context = this.$context;
            Intent intent = this.$serviceIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // After a foreground start, the started service must itself call startForeground
                // within the system's time limit, or the system stops it with an error.
                ContextCompat.startForegroundService(context, intent);
            } else {
                context.startService(intent);
            }
        } else {
            SessionForegroundService.Companion companion2 = SessionForegroundService.Companion;
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics3 = AppGlobals.analytics;
                    if (analytics3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics3.logError(SessionForegroundService.Companion.class.getSimpleName() + ":" + System.identityHashCode(companion2), "startServiceForeground stopping foreground service after session...");
                } catch (Exception e2) {
                }
            }
            // The stop path tracks no event; stopping a service that is not running has no effect.
            this.$context.stopService(this.$serviceIntent);
        }
        return Unit.INSTANCE;
    }
}
