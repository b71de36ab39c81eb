/*
 * Runs a ticket payment in a browser custom tab and then shows the outcome in a full-screen
 * dialog. Launcher starts this screen with the audience id, hosted page URL and refund policy text
 * as extras. onCreate builds the dialog and opens the URL with startActivityForResult under
 * request 100. When the tab returns, onActivityResult or onNewIntent sets chromeTabInvoked, and
 * onResume consumes that flag by calling handlePaymentRedirect. handlePaymentRedirect checks the
 * redirect URI in the current intent for success and otherwise shows the pending state. Status can
 * also arrive through a local broadcast, which the receiver maps to the success or failed state,
 * and all three states write into the shared AlertViews and end in showAlertDialog.
 */
package com.zoho.showtime.viewer.activity.join;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.text.HtmlCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.model.payment.TicketPayment;
import com.zoho.showtime.viewer.model.userinfo.SessionMember;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Analytics;
import unnamed.AppGlobals;
import unnamed.DebugFlags;
import unnamed.GroupedClickListener;
import unnamed.GroupedRunnable;
import unnamed.SessionBaseActivity;
import unnamed.ShareUrls;
import unnamed.ViewerSessionManager;

public final class PaymentActivity extends SessionBaseActivity {

    public static final Launcher launcher = new Launcher();

    public static final class Launcher {
        /**
         * Starts the screen only when both models are present, the member status is 1 and the
         * payment status is 0, and otherwise returns false without starting anything. The zero
         * transition overrides before and after startActivity suppress the enter animation.
         */
        public final boolean launch(Activity activity,
            TicketPayment ticketPayment,
            SessionMember sessionMember,
            String paymentRefundPolicy) {

            Intrinsics.checkNotNullParameter(activity, "activity");
            if (ticketPayment != null && sessionMember != null && sessionMember.status == 1 && ticketPayment
                .getPaymentStatus() == 0) {
                Intent intent = new Intent(activity, PaymentActivity.class);
                intent.putExtra("audience_id_intent", sessionMember.getAudienceId());
                intent.putExtra("session_hosted_page_url_intent", ticketPayment.getHostedPageUrl());
                intent.putExtra("payment_refund_policy_text_intent", paymentRefundPolicy);
                activity.overridePendingTransition(0, 0);
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);

                return true;
            } else {
                return false;
            }

        }
    }

    /**
     * Holds the dialog's views, looked up once in onCreate. Any field may be null if the layout
     * lacks its id, so each state method checks it before use.
     */
    public final class AlertViews {
        public ImageView icon;
        public TextView stateText;
        public TextView subtext;
        public TextView closeConfirmText;
        public View closeButton;
    }

    /**
     * These are overwritten in onCreate from the intent extras, which give null when an extra is
     * missing. handlePaymentRedirect then reads a null audienceId as a reason to back out.
     */
    public String audienceId = "";
    public String hostedPageUrl = "";
    public String refundPolicyText = "";
    /**
     * Last known status, starting at 2 and changed only by the receiver, which maps 1 to success
     * and 2 or 3 to failure. showPendingState acts only while it is 2, and showFailedState only
     * while it is 2 or 3, so a received 1 blocks both afterwards.
     */
    public int paymentStatus = 2;
    /**
     * Delay for the runnable posted by showAlertDialog; onActivityStartFailed raises it to 4500
     * ms.
     */
    public int redirectDelayMs = 2500;
    public Dialog alertDialog;
    public AlertViews alertViews;

    /**
     * Set to a generic retry message in onCreate and replaced in onActivityStartFailed;
     * showFailedState parses it as HTML.
     */
    public String paymentFailedMessage;

    /**
     * Set when the custom tab comes back, through onActivityResult for request 100 or through
     * onNewIntent, and consumed once by onResume.
     */
    public boolean chromeTabInvoked;

    public final GroupedClickListener closeClickListener = new GroupedClickListener(this, 5);

    /**
     * Registered in initViews and unregistered in onCleanup. A missing status extra reads as 2, so
     * that case shows the failed state.
     */
    public final BroadcastReceiver paymentReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent != null) {
                PaymentActivity activity = PaymentActivity.this;
                String action = intent.getAction();
                // Returns for any action other than the one the receiver was registered for.
                if (action == null || action.hashCode() != 224476449 || !action
                    .equals("viewer_local_broadcast_to_payment")) {
                    return;
                }
                int intimation = intent.getIntExtra("payment_status_intimation_intent", 2);
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics != null) {
                            analytics.logInfo("PaymentActivity:" + System.identityHashCode(activity), "handlePaymentIntimation() called with: intimation = [" + intimation + ']');
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                    } catch (Exception e) {
                    }
                }
                // The status is stored before the state call because showFailedState tests
                // paymentStatus. For example, with 3 stored the 2-or-3 test passes and the failed
                // dialog is shown.
                activity.paymentStatus = intimation;
                if (intimation == 1) {
                    activity.showSuccessState();
                } else if (intimation == 2) {
                    activity.showFailedState();
                } else if (intimation == 3) {
                    activity.showFailedState();
                }
            }
        }
    };

    /**
     * Decides the outcome from the intent that onNewIntent set. Success needs all of these: a
     * scheme equal to AppGlobals.paymentRedirectUri ignoring case, the host "payment" ignoring
     * case, a path containing "paymentsuccess", and an audience id parsed from the URL that equals
     * audienceId exactly. For example, a matching scheme, host payment, path /paymentsuccess and
     * the same audience id give success. The same URI with path /paymentfailed, or an intent with
     * no data, falls through to the pending state.
     */
    public final void handlePaymentRedirect() {
        // Cleared first so a later onResume does not run this again.
        this.chromeTabInvoked = false;
        // A fresh instance started only from the redirect has no extras, so audienceId is null
        // here and the screen backs out instead of matching.
        if (this.audienceId == null) {
            handleBackPress();
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                String scheme = data.getScheme();
                String redirectUri = AppGlobals.paymentRedirectUri;
                if (redirectUri == null) {
                    // Throws if the redirect scheme was never set, before any comparison is made.
                    Intrinsics.throwUninitializedPropertyAccessException("paymentRedirectUri");
                    throw null;
                }
                if (StringsKt.equals(scheme, redirectUri, true) && StringsKt.equals(data.getHost(), "payment", true)) {
                    if (DebugFlags.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            if (analytics != null) {
                                analytics.logInfo(data.getClass().getSimpleName() + ':' + System.identityHashCode(data), "url :: " + data);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                throw null;
                            }
                        } catch (Exception e) {
                        }
                    }
                    String uri = data.toString();
                    Intrinsics.checkNotNullExpressionValue(uri, "this.toString()");
                    String urlAudienceId = ShareUrls.getAudienceId(uri);
                    String path = data.getPath();
                    if (path != null && path.contains("paymentsuccess")
                        && StringsKt.equals(this.audienceId, urlAudienceId, false)) {
                        if (DebugFlags.enabled) {
                            try {
                                Analytics analytics = AppGlobals.analytics;
                                if (analytics != null) {
                                    String simpleName = getClass().getSimpleName();
                                    analytics.logInfo(simpleName + ':' + System.identityHashCode(this), "onPaymentSuccess() initimated");
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                    throw null;
                                }
                            } catch (Exception e) {
                            }
                        }
                        // The success path skips showPendingState and leaves paymentStatus
                        // unchanged.
                        sendPaymentLocalBroadcast("viewer_local_broadcast_from_payment", 1);
                        showSuccessState();
                        return;
                    }
                }
            }
        }
        showPendingState();
    }

    /**
     * Broadcasts status 0 on every call, but updates and shows the dialog only while paymentStatus
     * is still the initial 2. The close text and button are hidden, so the user gets no close
     * control in this state.
     */
    public final void showPendingState() {
        sendPaymentLocalBroadcast("viewer_local_broadcast_from_payment", 0);
        if (this.paymentStatus == 2) {
            AlertViews alertViews2 = this.alertViews;
            if (!(alertViews2 == null || alertViews2.icon == null)) {
                alertViews2.icon.setImageResource(R.drawable.ic_payment_pending);
            }
            AlertViews alertViews3 = this.alertViews;
            if (!(alertViews3 == null || alertViews3.stateText == null)) {
                alertViews3.stateText.setText(R.string.payment_process_still_going_on);
            }
            AlertViews alertViews4 = this.alertViews;
            if (!(alertViews4 == null || alertViews4.subtext == null)) {
                alertViews4.subtext.setText(R.string.payment_process_still_going_on_description);
            }
            AlertViews alertViews5 = this.alertViews;
            View view = null;
            View closeConfirmText = alertViews5 != null ? alertViews5.closeConfirmText : null;
            if (closeConfirmText != null) {
                closeConfirmText.setVisibility(View.GONE);
            }
            AlertViews alertViews6 = this.alertViews;
            if (alertViews6 != null) {
                view = alertViews6.closeButton;
            }
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            showAlertDialog();
        }
    }

    /**
     * Unless the activity is finishing, shows the dialog as non-cancelable and records an
     * analytics event. If the dialog is actually showing, it then posts the grouped runnable on
     * mainHandler after redirectDelayMs, which is 2500 ms, or 4500 ms after a failed tab start. An
     * uninitialized analytics property throws here, after the dialog is already shown.
     */
    public final void showAlertDialog() {
        if (!isFinishing()) {
            Dialog dialog = this.alertDialog;
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            Dialog dialog2 = this.alertDialog;
            if (dialog2 != null) {
                dialog2.show();
            }
            Analytics analytics = AppGlobals.analytics;
            if (analytics != null) {
                analytics.trackEvent("Viewer-PaymentAlertDialogShown", null);
                Dialog dialog3 = this.alertDialog;
                boolean showing = false;
                if (dialog3 != null && dialog3.isShowing()) {
                    showing = true;
                }
                if (showing) {
                    mainHandler.postDelayed(new GroupedRunnable(this, 7), (long) this.redirectDelayMs);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
        }
    }

    /**
     * Acts only when paymentStatus is 2 or 3. This holds for both failure codes from the receiver,
     * and before any broadcast because the default is 2.
     */
    public final void showFailedState() {
        if (this.paymentStatus == 2 || this.paymentStatus == 3) {
            AlertViews alertViews2 = this.alertViews;
            if (!(alertViews2 == null || alertViews2.icon == null)) {
                alertViews2.icon.setImageResource(R.drawable.ic_payment_failed);
            }
            AlertViews alertViews3 = this.alertViews;
            if (!(alertViews3 == null || alertViews3.stateText == null)) {
                alertViews3.stateText.setText(R.string.payment_process_failed);
            }
            AlertViews alertViews4 = this.alertViews;
            if (!(alertViews4 == null || alertViews4.subtext == null)) {
                String failedMessage = this.paymentFailedMessage;
                if (failedMessage != null) {
                    // Legacy HTML mode turns markup in the message into styled spans.
                    Spanned message = HtmlCompat.fromHtml(failedMessage, HtmlCompat.FROM_HTML_MODE_LEGACY);
                    Intrinsics.checkNotNullExpressionValue(message, "fromHtml(this, flags, imageGetter, tagHandler)");
                    alertViews4.subtext.setText(message);
                    alertViews4.subtext.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentFailedMessage");
                    throw null;
                }
            }
            AlertViews alertViews5 = this.alertViews;
            View view = null;
            View closeConfirmText = alertViews5 != null ? alertViews5.closeConfirmText : null;
            if (closeConfirmText != null) {
                closeConfirmText.setVisibility(View.GONE);
            }
            AlertViews alertViews6 = this.alertViews;
            if (alertViews6 != null) {
                view = alertViews6.closeButton;
            }
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            showAlertDialog();
        }
    }

    /**
     * Unlike the other states this has no paymentStatus guard, so it shows whenever called. The
     * subtext gets the refund policy parsed as HTML, or is cleared with null when no policy text
     * was passed.
     */
    public final void showSuccessState() {
        AlertViews alertViews2 = this.alertViews;
        if (!(alertViews2 == null || alertViews2.icon == null)) {
            alertViews2.icon.setImageResource(R.drawable.ic_payment_successful);
        }
        AlertViews alertViews3 = this.alertViews;
        if (!(alertViews3 == null || alertViews3.stateText == null)) {
            alertViews3.stateText.setText(R.string.payment_process_success);
        }
        AlertViews alertViews4 = this.alertViews;
        if (!(alertViews4 == null || alertViews4.subtext == null)) {
            String policyText = this.refundPolicyText;
            Spanned spanned = null;
            if (policyText != null) {
                Spanned parsed = HtmlCompat.fromHtml(policyText, HtmlCompat.FROM_HTML_MODE_LEGACY);
                Intrinsics.checkNotNullExpressionValue(parsed, "fromHtml(this, flags, imageGetter, tagHandler)");
                spanned = parsed;
            }
            alertViews4.subtext.setText(spanned);
        }
        AlertViews alertViews5 = this.alertViews;
        View view = null;
        View closeConfirmText = alertViews5 != null ? alertViews5.closeConfirmText : null;
        if (closeConfirmText != null) {
            closeConfirmText.setVisibility(View.GONE);
        }
        AlertViews alertViews6 = this.alertViews;
        if (alertViews6 != null) {
            view = alertViews6.closeButton;
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        showAlertDialog();
    }

    /**
     * Request 100 is the custom tab launched in onCreate, and its return marks the tab as done so
     * onResume checks the redirect. resultCode is not examined.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            this.chromeTabInvoked = true;
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics != null) {
                        String simpleName = getClass().getSimpleName();
                        analytics.logInfo(simpleName + ':' + System.identityHashCode(this), "onActivityResult() called with: LOAD_PAYMENT_CHROME_TAB_SCREEN = chromeTabInvoked = " + this.chromeTabInvoked);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Reads the extras, builds the dialog and wires its views. It then either handles a redirect
     * at once, when no hosted page URL was passed, or opens the URL in a custom tab.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        initTheme();
        super.onCreate(bundle);
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        String string = getString(R.string.login_failed_try_again);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.login_failed_try_again)");
        this.paymentFailedMessage = string;
        this.audienceId = getIntent().getStringExtra("audience_id_intent");
        this.hostedPageUrl = getIntent().getStringExtra("session_hosted_page_url_intent");
        this.refundPolicyText = getIntent().getStringExtra("payment_refund_policy_text_intent");
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    String simpleName = getClass().getSimpleName();
                    analytics.logInfo(simpleName + ':' + System.identityHashCode(this), "hostedPageUrl = " + this.hostedPageUrl + " \n paymentRefundPolicy = " + this.refundPolicyText);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception e) {
            }
        }
        setContentView(R.layout.payment_screen);
        if (this.alertDialog == null) {
            this.alertDialog = new Dialog(this);
        }
        if (this.alertViews == null) {
            this.alertViews = new AlertViews();
        }
        Dialog dialog = this.alertDialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The same rule applies to the dialog: its title feature is removed before
                // dialog.setContentView.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                window2.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            dialog.setContentView(R.layout.payment_alert_dialog_layout);
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // showAlertDialog later calls setCancelable(false), which also stops outside touches
            // from cancelling the dialog.
            dialog.setCanceledOnTouchOutside(true);
            AlertViews alertViews2 = this.alertViews;
            if (alertViews2 != null) {
                alertViews2.icon = dialog.findViewById(R.id.payment_alert_icon);
                alertViews2.stateText = dialog.findViewById(R.id.payment_process_current_state_text);
                alertViews2.subtext = dialog.findViewById(R.id.payment_process_subtext);
                alertViews2.closeConfirmText = dialog.findViewById(R.id.payment_process_close_alert_confirm_text);
                View closeButton = dialog
                    .findViewById(R.id.payment_process_close_alert_button);
                alertViews2.closeButton = closeButton;
                if (closeButton != null) {
                    // Each state method hides this button before the dialog is shown.
                    closeButton.setOnClickListener(this.closeClickListener);
                }
            }
        }
        String pageUrl = this.hostedPageUrl;
        // A null or empty URL skips the browser entirely; this is the path an instance takes when
        // started from the redirect with only a data URI.
        if ((pageUrl == null || pageUrl.length() == 0) == true) {
            handlePaymentRedirect();
        } else {
            String url = this.hostedPageUrl;
            Intrinsics.checkNotNull(url);
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics2 = AppGlobals.analytics;
                    if (analytics2 != null) {
                        analytics2.logInfo(getClass().getSimpleName() + ':' + System.identityHashCode(this), "newUrl = " + url);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                } catch (Exception e) {
                }
            }
            // Pick a browser package that supports Custom Tabs: the default browser if it is
            // not a specialized handler for the URL, otherwise one of the Chrome channels.
            String packageToUse = ViewerSessionManager.cachedValue;
            // The chosen package is cached in ViewerSessionManager.cachedValue across instances. A
            // null result is not remembered, so the lookup repeats on each launch when no
            // candidate is found.
            if (packageToUse == null) {
                PackageManager packageManager = getPackageManager();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 0);
                String defaultPackage = resolveActivity != null ? resolveActivity.activityInfo.packageName : null;
                // Keeps, in query order, each handler of the URL that also exposes the custom tabs
                // service action.
                List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
                ArrayList arrayList = new ArrayList();
                for (ResolveInfo next : queryIntentActivities) {
                    Intent serviceIntent = new Intent();
                    serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                    serviceIntent.setPackage(next.activityInfo.packageName);
                    if (packageManager.resolveService(serviceIntent, 0) != null) {
                        arrayList.add(next.activityInfo.packageName);
                    }
                }
                // With no candidate, the intent is sent without a package and the system picks a
                // handler; a single candidate is used as is. For example, with handlers A (the
                // default), B and C where only B offers the service, B is used.
                if (arrayList.isEmpty()) {
                    ViewerSessionManager.cachedValue = null;
                } else if (arrayList.size() == 1) {
                    ViewerSessionManager.cachedValue = (String) arrayList.get(0);
                } else {
                    boolean defaultChosen = false;
                    // With several candidates, the default handler wins if it offers the service
                    // and no handler declares a filter with both data authorities and data paths.
                    // For example, if A is the default, A and B qualify and no such filter exists,
                    // A is used.
                    if (!TextUtils.isEmpty(defaultPackage)) {
                        boolean hasSpecializedHandler = false;
                        try {
                            List<ResolveInfo> handlers = getPackageManager()
                                .queryIntentActivities(intent, 64);
                            if (handlers.size() != 0) {
                                Iterator<ResolveInfo> it = handlers.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    ResolveInfo handler = it.next();
                                    IntentFilter intentFilter = handler.filter;
                                    if (intentFilter != null && intentFilter.countDataAuthorities() != 0 && intentFilter
                                        .countDataPaths() != 0 && handler.activityInfo != null) {
                                        hasSpecializedHandler = true;
                                        break;
                                    }
                                }
                            }
                        } catch (RuntimeException e) {
                            // A failure in this query counts as no specialized handler, so the
                            // default can still be chosen.
                            Log.e(ViewerSessionManager.TAG, "Runtime exception while getting specialized handlers");
                        }
                        if (!hasSpecializedHandler && arrayList.contains(defaultPackage)) {
                            ViewerSessionManager.cachedValue = defaultPackage;
                            defaultChosen = true;
                        }
                    }
                    // Otherwise the first of four fixed package names found in the list is taken.
                    // If none of them is present, the cache keeps its null value.
                    if (!defaultChosen) {
                        if (arrayList.contains("com.android.chrome")) {
                            ViewerSessionManager.cachedValue = "com.android.chrome";
                        } else if (arrayList.contains("com.chrome.beta")) {
                            ViewerSessionManager.cachedValue = "com.chrome.beta";
                        } else if (arrayList.contains("com.chrome.dev")) {
                            ViewerSessionManager.cachedValue = "com.chrome.dev";
                        } else if (arrayList.contains("com.google.android.apps.chrome")) {
                            ViewerSessionManager.cachedValue = "com.google.android.apps.chrome";
                        }
                    }
                }
                packageToUse = ViewerSessionManager.cachedValue;
            }
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setShowTitle(true);
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setData(Uri.parse(url));
            // The package is set only when a candidate was found; otherwise the system resolves
            // the intent.
            if (packageToUse != null) {
                customTabsIntent.intent.setPackage(packageToUse);
            }
            // Request code 100 ties the return to onActivityResult and a failed start to
            // onActivityStartFailed.
            startActivityForResult(customTabsIntent.intent, 100);
        }
    }

    @Override
    public final void onBackPressed() {
        // The hosted page opens in a custom tab, not in a web view of this screen: back leaves it.
        handleBackPress();
    }

    /**
     * Dismisses a showing dialog before super.onDestroy so its window does not outlive the
     * activity, then records the close event. An uninitialized analytics property throws here.
     */
    @Override
    public final void onDestroy() {
        boolean showing = false;
        Dialog dialog = this.alertDialog;
        if (dialog != null && dialog.isShowing()) {
            showing = true;
        }
        if (showing) {
            Dialog dialog2 = this.alertDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            Analytics analytics = AppGlobals.analytics;
            if (analytics != null) {
                Analytics.trackEvent$default(analytics, "Viewer-PaymentAlertDialogClosed", null, 2, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
        }
        super.onDestroy();
    }

    /**
     * Receives the redirect that PaymentRedirectionActivity forwards to the existing instance.
     * setIntent replaces the launch intent so handlePaymentRedirect reads the new data URI, and
     * setting chromeTabInvoked lets the next onResume run it.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    String simpleName = getClass().getSimpleName();
                    analytics.logError(simpleName + ':' + System.identityHashCode(this), "onNewIntent() called with: intent = [" + intent + ']');
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception e) {
            }
        }
        this.chromeTabInvoked = true;
        if (DebugFlags.enabled) {
            try {
                Analytics analytics2 = AppGlobals.analytics;
                if (analytics2 != null) {
                    analytics2.logInfo(getClass().getSimpleName() + ':' + System.identityHashCode(this), "onNewIntent :: chromeTabInvoked = " + this.chromeTabInvoked);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    String simpleName = getClass().getSimpleName();
                    analytics.logInfo(simpleName + ':' + System.identityHashCode(this), "onResume :: chromeTabInvoked = " + this.chromeTabInvoked);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception e) {
            }
        }
        // The flag is cleared before the call so each tab return is handled only once.
        if (this.chromeTabInvoked) {
            this.chromeTabInvoked = false;
            handlePaymentRedirect();
        }
    }

    /**
     * Acts only for request 100: the failure text becomes the enable-browser message and the
     * redirect delay rises to 4500 ms. showFailedState and showAlertDialog read these values
     * later.
     */
    @Override
    public final void onActivityStartFailed(int requestCode) {
        if (requestCode == 100) {
            String string = getString(R.string.enable_browser_for_payment);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.enable_browser_for_payment)");
            this.paymentFailedMessage = string;
            this.redirectDelayMs = 4500;
        }
    }

    /**
     * Registers the status receiver; onCleanup unregisters the same instance.
     */
    @Override
    public final void initViews() {
        LocalBroadcastManager.getInstance(this).registerReceiver(this.paymentReceiver, new IntentFilter("viewer_local_broadcast_to_payment"));
    }

    @Override
    public final void onCleanup() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.paymentReceiver);
    }

}
