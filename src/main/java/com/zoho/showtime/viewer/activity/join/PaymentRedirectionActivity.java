/*
 * Receives the payment redirect URI, passes it to PaymentActivity and finishes at once. The new
 * intent carries only the data URI. SINGLE_TOP with CLEAR_TOP removes activities above an existing
 * PaymentActivity and delivers the URI to it through onNewIntent. If no such instance exists, a
 * fresh one starts without extras.
 */
package com.zoho.showtime.viewer.activity.join;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;

import unnamed.Analytics;
import unnamed.AppGlobals;
import unnamed.DebugFlags;
import unnamed.SessionBaseActivity;

public final class PaymentRedirectionActivity extends SessionBaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    String simpleName = getClass().getSimpleName();
                    analytics.logDebug(simpleName + ':' + System.identityHashCode(this), "onCreate() called with: intent = " + getIntent());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception e) {
            }
        }
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.setData(getIntent().getData());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
