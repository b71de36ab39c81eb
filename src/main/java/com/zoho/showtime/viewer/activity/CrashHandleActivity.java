/*
 * Shows an alert asking the user to update the Android System WebView, with update and later
 * buttons, and records an analytics event that the alert was shown. A debug log line is written
 * first only when logging is enabled.
 */
package com.zoho.showtime.viewer.activity;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.zoho.showtime.viewer.R;

import unnamed.Analytics;
import unnamed.AppGlobals;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DebugFlags;
import unnamed.DialogClickHandler;
import unnamed.DialogClickListener4;
import unnamed.ExtensionUtilsKt;

public final class CrashHandleActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DebugFlags.ENABLE_LOG) {
            // Any failure while writing the debug log is swallowed, so logging can never stop the
            // dialog from being built.
            try {
                Analytics analytics = AppGlobals.analytics;
                analytics.logDebug("CrashHandleActivity:" + System.identityHashCode(this), "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
            } catch (Exception e) {
            }
        }
        CharSequence message = ExtensionUtilsKt.formatHtmlArgs(this, R.string.update_webview_alert_message, "Android System WebView");
        // The dialog cannot be dismissed by back or an outside tap, so the user must choose one of
        // the two buttons, each backed by a handler bound to this activity.
        new AlertDialog.Builder(this).setTitle(R.string.update_webview_alert_title).setMessage(message).setPositiveButton(R.string.updaet, new DialogClickHandler(this, 1)).setNegativeButton(R.string.later, new DialogClickListener4(this, 3)).setCancelable(false).show();
        Analytics analytics = AppGlobals.analytics;
        Analytics.trackEventWithDefaults(analytics, "WebViewMismatch-UpdateAlertShown", null, 2, null);
    }
}
