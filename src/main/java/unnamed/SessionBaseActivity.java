/*
 * Base activity for the app's session screens. In onCreate it applies the stored light or dark
 * theme and accent colour, registers for push-message (PEX) updates when a session id is known,
 * and observes sign-in events. Incoming PEX messages are routed by type to handler fields, and
 * null fields drop the message. Lifecycle callbacks keep the isPaused, isStopped and stateSaved
 * flags, which decide how up navigation closes the screen. releaseResources detaches the listener
 * and cancels subscriptions on the close and back paths. The class also handles logout cleanup,
 * UI-thread alerts and toasts, and reports connectivity changes to registered NetworkListeners
 * through one lazily registered receiver.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.poll.PollDialogActivity;
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;
import com.zoho.showtime.viewer.joinSession.JoinSessionActivity;
import com.zoho.showtime.viewer.model.Audience;
import com.zoho.showtime.viewer.model.Session;
import com.zoho.showtime.viewer.model.TalkDetails;
import com.zoho.showtime.viewer.model.pex.Data;
import com.zoho.showtime.viewer.model.pex.PEXMessageChangeResponse;
import com.zoho.showtime.viewer.model.question.AudienceQuestion;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.util.api.ApiUrls;
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil;
import com.zoho.showtime.viewer.util.api.SsoLogoutCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the PEX listener callbacks, so while this activity sits in PexManager's listener
 * collection it receives connection, data, message-change and audience-question calls, which may
 * arrive off the main thread.
 */
public class SessionBaseActivity extends AppCompatActivity implements PexManager.PexChangeMsgListener {

    /**
     * Zero, passed to overridePendingTransition to turn the open and close animations off, and
     * used as the neutral error code in closeSessionAbruptly.
     */
    public static final int NONE = 0;
    /**
     * Taken from the runtime class, so log lines from a subclass carry the concrete screen's name
     * rather than this base class.
     */
    public final String tag = getClass().getSimpleName();
    /**
     * Built with no Looper while the activity is being instantiated, so it is bound to the main
     * thread; everything posted to it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler();
    /**
     * Cancelled in releaseResources when non-null; nothing in this class assigns it.
     */
    public Subscription subscription;
    public boolean isLoggingOut = false;
    /**
     * While true, onCreate reads appTheme and systemTheme from ViewerSessionManager; initTheme
     * sets it to false.
     */
    public boolean needsThemeInit = true;
    public Dialog progressDialog;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean hasWindowFocus;
    /**
     * Resolved theme value. applyAppTheme treats 2 as dark, and the close methods persist this
     * value through saveThemeId.
     */
    public int appTheme;
    /**
     * Set in onCreate from getColorScheme, the same style resource that is laid over the theme as
     * the accent.
     */
    public int systemTheme;
    /**
     * When true, getTheme reapplies the theme style and accent on every call.
     */
    public boolean useCustomTheme = false;
    /**
     * The six handler fields below are targets for onMessageChanged; any left null makes the
     * matching message type be ignored.
     */
    public MultiListener chatHandler;
    public MultiListener answerHandler;
    public MultiListener pollHandler;
    public EventDispatcher pexResponseListener;
    public EventDispatcher audienceListener;
    public PollDialogActivity.PollUpdateListener pollDialogListener;
    /**
     * isPaused is set in onPause and cleared in onResume; isStopped is set in onStop and cleared
     * in onStart.
     */
    public boolean isPaused = false, isStopped = false;
    /**
     * Observer passed to OAuthLoginUtil.loginEvents in onCreate.
     */
    public final ConsumerAdapter pendingRunnable = new ConsumerAdapter(this, 0);
    /**
     * One listener serves both the positive and the negative button of the logout confirmation
     * dialog.
     */
    public final DialogClickHandler logoutListener = new DialogClickHandler(this, 2);
    /**
     * True between onSaveInstanceState and the next onRestoreInstanceState or onResume.
     */
    public boolean stateSaved = false;
    /**
     * A single reused instance, run on the UI thread by postRefresh.
     */
    public final SwitchRunnable refreshRunnable = new SwitchRunnable(this, 9);
    /**
     * Raw list holding NetworkListener entries. registerNetworkListener keeps it free of nulls and
     * duplicates, the receiver casts it when looping, and onDestroy clears it.
     */
    public final ArrayList networkListeners = new ArrayList<>();
    public final NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();
    /**
     * Guards registerReceiver against a second registration and lets onDestroy unregister only a
     * receiver that was registered.
     */
    public boolean receiverRegistered = false;
    /**
     * Handles the single close button of the alert shown by closeAppWithAlert.
     */
    public DialogClickListener5 closeAppListener = new DialogClickListener5(this, 4);
    /**
     * Filled by updateSessionTitle and used as the title of alert dialogs.
     */
    public String sessionTitle;
    private SessionHelper sessionHelper;

    /**
     * Creates the helper on first use and returns the same instance afterwards.
     */
    public final SessionHelper getSessionHelper() {
        if (sessionHelper == null) {
            sessionHelper = new SessionHelper(this);
        }
        return sessionHelper;
    }

    @Override
    public final void onConnectionState(int i, boolean z) {
        runOnUiThread(new ConnectionStateRunnable(this, i, z));
    }

    @Override
    public final void onDataReceived(Data data) {
        String model = data.model;
        if (model != null) {
            if (model.equals("answer")) {
                runOnUiThread(new ViewTaskRunnable(this, data, 5));
                return;
            }
            if (model.equals("runningTalk")) {
                DebugFlags.logVerbose(tag, "ShowtimeModel.RUNNING_TALK_MODEL not handled here..");
            }
        }

        String action = data.action;
        if (action != null) {
            if (action.equals("attendeeKickout")) {
                // TaskRunner kind 6 is the join screen's task (a ClassCastException here stopped the push
                // dispatch); the home screen hears the kickout through PexViewModel.kickedAudience.
                runOnUiThread(new TaskRunner(this, data, 7));
            } else if (action.equals("projectRunningTalk")) {
                DebugFlags.logVerbose(tag, "ShowtimeModel.PROJECT_RUNNING_TALK_ACTION handled here..");
                runOnUiThread(new TaskRunner(this, data, 5));
            }
        }
    }

    @Override
    public final void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public final void startActivityForResult(Intent intent, int actionCode) {
        if (intent != null) {
            intent.putExtra("requestCode", actionCode);
        }
        try {
            super.startActivityForResult(intent, actionCode);
        } catch (ActivityNotFoundException e) {
            DebugFlags.logDebug(tag, "startActivityForResult :: " + e.getMessage());
            onActivityStartFailed(actionCode);
        }
    }

    /**
     * Hook for subclasses; the base version does nothing, so a failed start is only logged.
     */
    public void onActivityStartFailed(int action) {
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public final void startActivityForResult(Intent intent, int actionCode, Bundle bundle) {
        super.startActivityForResult(intent, actionCode, bundle);
    }

    public void onDataReceived2(Data data) {

    }

    /**
     * Posting puts the runnable at the back of the main queue, so even a caller already on the
     * main thread sees it run only after the current work finishes.
     */
    public final void postRunnable(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Uses the given view's window token. A null view or a missing input service makes this a
     * no-op.
     */
    public final void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Works from the view that currently has focus; with no focused view nothing is hidden.
     */
    public final void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * true sets FLAG_FULLSCREEN and false clears it.
     */
    public final void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Returns false as soon as finish() has been called, even before onDestroy runs.
     */
    public final boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Infers keyboard changes from jumps in the visible window height of more than 150 px. For
     * example, a previous height of 1800 and a new height of 1000 gives 1800 > 1150, so it is
     * shown if the input method accepts text. A change from 1000 to 1800 gives 1150 < 1800, so it
     * is hidden. Each call adds another layout listener.
     */
    public final void addKeyboardListener() {
        View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Stays 0 until the first layout pass, which only records the height and reports
            // nothing.
            public int previousHeight;
            public final Rect visibleFrame = new Rect();

            @Override
            public final void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(visibleFrame);
                int height = visibleFrame.height();
                int previous = previousHeight;
                if (previous != 0) {
                    if (previous > height + 150) {
                        // Visible area shrank noticeably: the keyboard came up while an input accepts text
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null && imm.isAcceptingText()) {
                            onKeyboardShown();
                        }
                    } else if (previous + 150 < height) {
                        onKeyboardHidden();
                    } else {
                        // Smaller changes fall through to the insets check. onKeyboardHidden can
                        // fire on every layout pass while the IME is not visible, so overrides
                        // should tolerate repeated calls.
                        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decorView);
                        if (insets != null && !insets.isVisible(WindowInsetsCompat.Type.ime())) {
                            onKeyboardHidden();
                        }
                    }
                }
                previousHeight = height;
            }
        });
    }

    /**
     * A resource id of 0 or less gives an empty message; the code is passed on with the flag
     * false.
     */
    public final void showAlertForResource(int i, int i2) {
        showErrorMessage(i > 0 ? getString(i) : "", i2, false);
    }

    /**
     * Refreshes sessionTitle and flushes logs before posting, so the title read from the field is
     * current. ForceLoadTask then receives the resolved text and the code on the UI thread.
     */
    public final void showErrorResource(int i, int i2) {
        String string = i > 0 ? getString(i) : "";
        updateSessionTitle();
        DebugFlags.flush();
        runOnUiThread(new ForceLoadTask(this, string, i2));
    }

    /**
     * Same preparation as showErrorResource, but takes ready text and passes the boolean on to
     * DeepLinkTask.
     */
    public final void showErrorMessage(String str, int i, boolean z) {
        updateSessionTitle();
        DebugFlags.flush();
        runOnUiThread(new DeepLinkTask(this, str, i, z));
    }

    /**
     * Tolerates a null item, which occurs when the menu lacks that entry.
     */
    public final void setMenuItemVisible(MenuItem menuItem, boolean z) {
        if (menuItem != null) {
            menuItem.setVisible(z);

        }
    }

    /**
     * Hides the framework action bar and installs the toolbar as the support action bar. The
     * built-in title and home icon are disabled because the title goes into the toolbar's own
     * TextView. With z set, an up arrow is shown, and a null listener falls back to
     * ViewClickListener kind 3.
     */
    public final void setupToolbar(Toolbar toolbar, View.OnClickListener onClickListener, String str, boolean z) {
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            if (z) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        if (z) {
            if (onClickListener == null) {
                toolbar.setNavigationOnClickListener(new ViewClickListener(this, 3));
            } else {
                toolbar.setNavigationOnClickListener(onClickListener);
            }
        }
        updateToolbarTitle(toolbar, str);
    }

    /**
     * A toolbar without that title view, or a null toolbar, throws inside the try; the exception
     * is logged and the title is left unchanged.
     */
    public final void updateToolbarTitle(Toolbar toolbar, String str) {
        try {
            TextView textView = toolbar.findViewById(R.id.inflate_toolbar_ctv_main_title);
            textView.setText(str);
        } catch (Exception e) {
            DebugFlags.logException(tag, "updateToolbarTitle :: ", e);
        }
    }

    /**
     * Only value 2 is saved as dark. Every other value, including the poll-dialog and
     * system-default themes, is stored as light.
     */
    public void applyAppTheme() {
        if (appTheme == 2) {
            ViewerSessionManager.INSTANCE.saveThemeId(getApplicationContext(), ThemeAttrResolver.AppTheme.THEME_DARK);
        } else {
            ViewerSessionManager.INSTANCE.saveThemeId(getApplicationContext(), ThemeAttrResolver.AppTheme.THEME_LIGHT);
        }
    }

    @Override
    public final void onMessageChanged(PEXMessageChangeResponse pEXMessageChangeResponse, MessageType messageType) {
        DebugFlags.logVerbose(tag, "messageToLookFor :: " + messageType + " Me :: " + getClass().getSimpleName());
        switch (messageType.ordinal()) {
            case 1:
                EventDispatcher dispatcher = pexResponseListener;
                if (dispatcher != null) {
                    dispatcher.onMessageChanged(pEXMessageChangeResponse);
                }
                return;
            case 4:
                MultiListener dispatcher2 = chatHandler;
                if (dispatcher2 != null) {
                    dispatcher2.handleMessageChange(pEXMessageChangeResponse);
                }
                return;
            case 5:
                MultiListener dispatcher3 = pollHandler;
                if (dispatcher3 != null) {
                    dispatcher3.handleMessageChange(pEXMessageChangeResponse);
                }
                return;
            case 9:
                // Only poll runtime action types up to 2 reach answerHandler; for example,
                // actionType 3 is dropped.
                if (pEXMessageChangeResponse.data.pollRuntimeDetail.actionType <= 2) {
                    MultiListener dispatcher4 = answerHandler;
                    if (dispatcher4 != null) {
                        dispatcher4.handleMessageChange(pEXMessageChangeResponse);
                    }
                }
                return;
            case 10:
                PollDialogActivity.PollUpdateListener pollListener = pollDialogListener;
                if (pollListener != null) {
                    pollListener.onMessageChanged(pEXMessageChangeResponse);
                }
                return;
            case 11:
                EventDispatcher dispatcher5 = audienceListener;
                if (dispatcher5 != null) {
                    dispatcher5.onMessageChanged(pEXMessageChangeResponse);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        mainHandler.post(new ActivityRecreateTask(this, 0));
    }

    @Override
    public void finish() {
        DebugFlags.logDebug(tag, "finish");
        DebugFlags.flush();
        super.finish();
    }

    @Override
    public final void recreate() {
        DebugFlags.logDebug(tag, "Requesting recreate..!!");
        super.recreate();
    }

    @Override // android.view.ContextThemeWrapper
    public final Resources.Theme getTheme() {
        // With useCustomTheme the style, and the accent over it, are applied on every call and forced
        // over the base theme's attributes.
        Resources.Theme theme = super.getTheme();
        if (useCustomTheme) {
            theme.applyStyle(ThemeAttrResolver.getThemeResId(this, ThemeAttrResolver.AppTheme.fromValue(appTheme)), true);
            theme.applyStyle(ViewerSessionManager.INSTANCE.getColorScheme(), true);
        }
        return theme;
    }

    /**
     * Resets the refresh flag and stops analytics. It then deletes the encrypted profile fields
     * and the listed plain preference keys, reloads the API URLs, clears all WebView cookies while
     * keeping cookie acceptance on, and empties every table of QuestionDatabase.
     */
    public final void clearLoginData() {
        OAuthLoginUtil.isRefreshing = false;
        Analytics.getInstance().onStop();
        Context applicationContext = getApplicationContext();
        SharedPreferences.Editor editor = applicationContext.getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit();
        EncryptionPrefStore.INSTANCE.deleteEncryptionData(CollectionsKt.listOf("userProfilePic", "userName", "userLastName", "userEmailId", "prefUserNameWithPresenter",
                "prefUserEmailWithPresenter", "presenterName").toArray(new String[0]));
        editor.remove("pexCollaborationId");
        editor.remove("pexChildCollaborationId");
        editor.remove("pexPresenterId");
        editor.remove("prefIsPfx");
        editor.remove("prefDclPfx");
        editor.remove("prefDclBd");
        editor.remove("prefLoggedInDclBd");
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so later reads in this process already see the keys removed.
        editor.apply();
        ApiUrls.reloadUrls();
        // CookieSyncManager has to exist before CookieManager is used on older platform versions.
        CookieSyncManager.createInstance(this);
        CookieManager instance = CookieManager.getInstance();
        instance.removeAllCookie();
        instance.removeSessionCookie();
        instance.removeExpiredCookie();
        instance.setAcceptCookie(true);
        QuestionDatabase.getInstance().clearAllTables();
    }

    /**
     * Shows the message first. If q() returns false, no t call is made and a logout-success event
     * is posted straight to loginEvents. Otherwise t is given a new SsoLogoutCallback. g.b is
     * filled from h.f.a(this) whenever it is null, both before the check and again before t.
     */
    public final void onLogoutUserRequired(String str) {
        DebugFlags.logInfo(tag, "onLogoutUserRequired " + str);
        DebugFlags.logInfo(tag, "onOAuthLogoutApproved " + str);
        showMessageOnUi(str);
        OAuthLoginUtil loginUtil = OAuthLoginUtil.INSTANCE;
        if (com.zoho.accounts.zohoaccounts.g.b == null) {
            com.zoho.accounts.zohoaccounts.g.b = com.zoho.accounts.zohoaccounts.h.f.a(this);
        }
        com.zoho.accounts.zohoaccounts.g iamSdk = com.zoho.accounts.zohoaccounts.g.b;
        if (!iamSdk.q()) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    AppGlobals.analytics.log("OAuthLoginUtil:" + System.identityHashCode(loginUtil),
                            "IAMOAuth2SDK isUserSignedIn = false");
                } catch (Exception e) {
                }
            }
            // status is an enum constant shared by every poster, so its payload is cleared before
            // posting to keep an earlier payload from being delivered.
            OAuthLoginUtil.LoginEvent status = OAuthLoginUtil.LoginEvent.SSO_LOGOUT_SUCCESS;
            status.setPayload(null);
            OAuthLoginUtil.loginEvents.post(status);
        } else {
            if (com.zoho.accounts.zohoaccounts.g.b == null) {
                com.zoho.accounts.zohoaccounts.g.b = com.zoho.accounts.zohoaccounts.h.f.a(this);
            }
            com.zoho.accounts.zohoaccounts.g signedInSdk = com.zoho.accounts.zohoaccounts.g.b;
            signedInSdk.t(new SsoLogoutCallback());
        }
    }

    /**
     * Logs the code, then hands it to AuthFailedRunnable on the UI thread.
     */
    public final void onAuthenticationFailed(int i) {
        DebugFlags.logInfo(tag, "authenticationFailed " + i);
        runOnUiThread(new AuthFailedRunnable(this, i));
    }

    /**
     * Marks authentication invalid in ViewerSessionManager before taking the same path as
     * onAuthenticationFailed.
     */
    public final void onAuthenticationInvalid(int i) {
        DebugFlags.logInfo(tag, "onAuthenticationInvalid " + i);
        ViewerSessionManager.INSTANCE.setAuthenticationValid(false);
        onAuthenticationFailed(i);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

        ActivityLifecycleListener resultHandler = AppGlobals.activityLifecycleListener;
        if (resultHandler != null) {
            resultHandler.onActivityResult(this, i, i2);
        }

        if (i == 1111) {
            DebugFlags.logDebug("TLS", "onActivityResultChangs");
            Analytics.getInstance().trackEvent("Viewer-TlsNotSupported", null);
        }
    }

    @Override
    public void onDestroy() {
        DebugFlags.logDebug(tag, "onDestroy");
        ToastUtils.cancelToasts();
        dismissProgress();
        networkListeners.clear();
        if (receiverRegistered) {
            try {
                unregisterReceiver(networkReceiver);
            } catch (Exception e) {
                DebugFlags.logException(tag, "forceUpdateRegisteredTalk :: ", e);
            }
            receiverRegistered = false;
        }
        DebugFlags.logDebug(tag, "------------------------------------------------------- deRegisterNetworkReceiver " + tag + "  -------------------------------------------------------");
        releaseResources();
        onCleanup();
        super.onDestroy();
    }

    /**
     * Hook run in onDestroy after releaseResources and before super.onDestroy; the base version
     * does nothing.
     */
    public void onCleanup() {

    }

    @Override
    public void onResume() {
        DebugFlags.logVerbose(tag, "onResume");
        super.onResume();
        addToPexListeners();
        isPaused = false;
        stateSaved = false;
    }

    @Override
    public final void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        HashMap<String, String> eventProps = new HashMap<>();
        eventProps.put("class", this.getClass().getSimpleName());
        eventProps.put("isInMultiWindowMode", String.valueOf(isInMultiWindowMode));
        Analytics.getInstance().trackEvent("Viewer-MultiWindowChanged", eventProps);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (!isPaused && !stateSaved) {
                handleNavigationBack();
            } else {
                releaseResources();
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hasWindowFocus = hasFocus;
    }

    /**
     * Registers only when a session id is known, and never for ApiLoggerPlaceholder screens. It is
     * called from both onCreate and onResume.
     */
    public final void addToPexListeners() {
        if (getSessionHelper().hasSessionId()) {
            DebugFlags.logWarning(tag, this.getClass().getSimpleName() + " addToPexListeners called!!");
            if (!(this instanceof ApiLoggerPlaceholder)) {
                DebugFlags.logWarning(tag, this.getClass().getSimpleName() + " addToPexListeners added!!");
                PexManager.Companion.addPexChangeMsgListener(this);
            }
        }
    }

    /**
     * Removes this activity from the static listener collection, then recomputes the count, so the
     * count reflects the removal. clear() disposes current disposables but leaves the container
     * usable for later additions.
     */
    public final void releaseResources() {
        PexManager.Companion companion = PexManager.Companion;
        PexManager.pexChangeMsgListeners.remove(this);
        companion.updateListenerCount();
        Subscription currentSubscription = subscription;
        if (currentSubscription != null) {
            currentSubscription.cancel();
        }
        disposables.clear();
    }

    @Override
    public void onPause() {
        DebugFlags.logVerbose(tag, "onPause");
        super.onPause();
        ToastUtils.cancelToasts();
        isPaused = true;

    }

    /**
     * Dismisses any progress dialog for every event. Ordinals 2 and 7 count as a successful
     * logout. Ordinals 3 and 8 count as a failure, shown as event_failed when the network is up
     * and no_connection when it is down. Any other event only dismisses the dialog.
     */
    public void onLoginStateChange2(OAuthLoginUtil.LoginEvent pair) {
        DebugFlags.logInfo(tag, String.format("%s() called with: oAuthLoginStatus = [%s]", "onLoginStateChange", pair));
        dismissProgress();
        switch (pair.ordinal()) {
            case 2:
            case 7:
                onLoggedOut(true, R.string.logout_success);
                return;
            case 3:
            case 8:
                if (ViewerSessionManager.INSTANCE.isNetworkAvailable()) {
                    onLoggedOut(false, R.string.event_failed);
                    return;
                } else {
                    onLoggedOut(false, R.string.no_connection);

                    return;
                }
            default:
                return;
        }
    }

    /**
     * On success it clears the login data and shows no toast, so errorRes is only logged. On
     * failure it only shows errorRes as a short toast.
     */
    public final void onLoggedOut(boolean isLoggedOut, int errorRes) {
        DebugFlags.logDebug(tag, "onLoggedOut :: " + isLoggedOut + ", errorRes = " + errorRes);
        if (isLoggedOut) {
            clearLoginData();
            DebugFlags.logVerbose(tag, "Cleared Authtoken");
            return;
        }
        ToastUtils.makeText(getApplicationContext(), errorRes, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hands the text to DispatchRunnable kind 8 on the UI thread.
     */
    public final void showMessageOnUi(String message) {
        runOnUiThread(new DispatchRunnable(this, message, 8));
    }

    /**
     * Hands the text to DeferredAction kind 0 on the UI thread.
     */
    public final void showMessage(String message) {
        runOnUiThread(new DeferredAction(this, message, 0));
    }

    /**
     * Resolves the string on the calling thread before handing it to showMessageOnUi.
     */
    public final void showMessageResource(int i) {
        showMessageOnUi(getString(i));
    }

    /**
     * Inner class, so it reads the enclosing activity's listeners and hooks. When the network is
     * available, the activity's onNetworkAvailable runs first and then each listener in insertion
     * order. When it is unavailable, only the listeners are told, through
     * updateUIForNetworkUnavailability.
     */
    public final class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (ViewerSessionManager.INSTANCE.isNetworkAvailable()) {
                onNetworkAvailable();
                DebugFlags.logVerbose(tag, "onNetworkAvailable networkListeners :: " + networkListeners);
                if (networkListeners.size() > 0) {
                    DebugFlags.logVerbose(tag, "onNetworkAvailable :: size=" + networkListeners.size());
                    for (NetworkListener listener : (ArrayList<NetworkListener>) networkListeners) {
                        DebugFlags.logWarning(tag, "Calling onNetworkAvailable :: " + listener);
                        listener.onNetworkAvailable();
                    }
                }
            } else {
                DebugFlags.logVerbose(tag, "onNetworkUnavailable networkListeners :: " + networkListeners);
                if (networkListeners.size() > 0) {
                    DebugFlags.logVerbose(tag, "onNetworkUnavailable :: size=" + networkListeners.size());
                    for (NetworkListener listener : (ArrayList<NetworkListener>) networkListeners) {
                        DebugFlags.logWarning(tag, "Calling updateUIForNetworkUnavailability :: " + listener);
                        listener.updateUIForNetworkUnavailability();
                    }
                }
            }
        }
    }

    /**
     * Hook called before the registered listeners when connectivity returns; the base version does
     * nothing.
     */
    public void onNetworkAvailable() {

    }

    /**
     * Final and empty, so no subclass can react to audience questions delivered through this
     * callback.
     */
    @Override
    public final void onAudienceQuestion(AudienceQuestion question, boolean z) {

    }

    @Override
    public void onStart() {
        DebugFlags.logVerbose(tag, "onStart");
        super.onStart();
        isStopped = false;
    }

    @Override
    public void onStop() {
        DebugFlags.logVerbose(tag, "onStop");
        super.onStop();
        isStopped = true;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stays true until onResume or onRestoreInstanceState clears it; onOptionsItemSelected reads it.
        this.stateSaved = true;

    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        this.stateSaved = false;
    }

    /**
     * Dismisses any progress dialog once the PEX connection comes back.
     */
    public void onPexReconnection() {
        DebugFlags.logWarning(tag, "onPexReconnection ::");
        dismissProgress();
    }

    /**
     * Shows the confirmation only when a network is available and otherwise shows a no-connection
     * toast. The click is tracked in analytics in both cases.
     */
    public final void showLogoutConfirmation() {
        if (ViewerSessionManager.INSTANCE.isNetworkAvailable()) {
            AlertDialog.Builder alertDialog = ViewerSessionManager.INSTANCE.createAlertDialogBuilder(this);
            alertDialog.setIconAttribute(android.R.attr.alertDialogIcon);
            alertDialog.setTitle(R.string.logout_title);
            alertDialog.setMessage(R.string.logout_confirmation);
            alertDialog.setPositiveButton(R.string.logout_confirmation_yes, logoutListener)
                    .setNegativeButton(R.string.logout_confirmation_no, logoutListener).show();
        } else {
            ToastUtils.makeText(getApplicationContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
        }
        Analytics.getInstance().trackEvent("Viewer-UserLogoutClicked", null);
    }

    /**
     * Sends an in-process broadcast with the given action, carrying the status as an int extra.
     */
    public final void sendPaymentLocalBroadcast(String intentFilterAction, int paymentStatus) {
        DebugFlags.logDebug(tag, "sendPaymentLocalBroadcast :: " + intentFilterAction + " :: " + paymentStatus);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(intentFilterAction).putExtra("payment_status_intimation_intent", paymentStatus));
    }

    /**
     * Up-navigation hook; subclasses may override it to go somewhere other than the plain back
     * action.
     */
    public void handleNavigationBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        releaseResources();
    }

    /**
     * Suppresses the transition animation both before and after the back action, so whichever
     * transition the back action triggers runs without animation.
     */
    public void handleBackPress() {
        overridePendingTransition(NONE, NONE);
        super.onBackPressed();
        releaseResources();
        overridePendingTransition(NONE, NONE);
    }

    public void onKeyboardHidden() {

    }

    public void onKeyboardShown() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugFlags.logInfo(tag, String.format("%s() called with: savedInstanceState = [%s]", "onCreate", savedInstanceState));
        if (savedInstanceState != null) {
            Analytics analytics = Analytics.getInstance();
            HashMap<String, String> eventProps = new HashMap<>();
            eventProps.put("class", this.getClass().getSimpleName());
            analytics.trackEvent("Viewer-SessionOpenedAfterProcessDeath", eventProps);
        }
        PexManager.forceClosed = false;
        if (!OAuthLoginUtil.isChinaDataCenter(getApplicationContext())) {
            // Enforces the main thread before execute is called on the DclSyncTask.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw new IllegalStateException("Must be called on the UI thread");
            }
            new DclSyncTask(this, this).execute(new Void[0]);
        }
        // Both branches map the same values: 1 light, 2 dark, 3 light poll dialog, 4 dark poll
        // dialog, 5 system default, anything else default. For example, a resolved value of 4
        // selects THEME_DARK_POLL_DIALOG. Only the receiver of setTheme differs.
        if (this instanceof PresentationHomeActivity) {
            AppCompatActivity homeActivity = (PresentationHomeActivity) this;
            ThemeAttrResolver.AppTheme homeTheme;
            switch (ViewerSessionManager.INSTANCE.getResolvedTheme(homeActivity)) {
                case 1:
                    homeTheme = ThemeAttrResolver.AppTheme.THEME_LIGHT;
                    break;
                case 2:
                    homeTheme = ThemeAttrResolver.AppTheme.THEME_DARK;
                    break;
                case 3:
                    homeTheme = ThemeAttrResolver.AppTheme.THEME_LIGHT_POLL_DIALOG;
                    break;
                case 4:
                    homeTheme = ThemeAttrResolver.AppTheme.THEME_DARK_POLL_DIALOG;
                    break;
                case 5:
                    homeTheme = ThemeAttrResolver.AppTheme.THEME_SYSTEM_DEFAULT;
                    break;
                default:
                    homeTheme = ThemeAttrResolver.AppTheme.THEME_DEFAULT;
                    break;
            }
            homeActivity.setTheme(ThemeAttrResolver.getThemeResId(homeActivity, homeTheme));
        } else {
            ThemeAttrResolver.AppTheme theme;
            switch (ViewerSessionManager.INSTANCE.getResolvedTheme(this)) {
                case 1:
                    theme = ThemeAttrResolver.AppTheme.THEME_LIGHT;
                    break;
                case 2:
                    theme = ThemeAttrResolver.AppTheme.THEME_DARK;
                    break;
                case 3:
                    theme = ThemeAttrResolver.AppTheme.THEME_LIGHT_POLL_DIALOG;
                    break;
                case 4:
                    theme = ThemeAttrResolver.AppTheme.THEME_DARK_POLL_DIALOG;
                    break;
                case 5:
                    theme = ThemeAttrResolver.AppTheme.THEME_SYSTEM_DEFAULT;
                    break;
                default:
                    theme = ThemeAttrResolver.AppTheme.THEME_DEFAULT;
                    break;
            }
            setTheme(ThemeAttrResolver.getThemeResId(this, theme));
        }
        // The accent colour chosen in settings, laid over the light or dark theme.
        super.getTheme().applyStyle(ViewerSessionManager.INSTANCE.getColorScheme(), true);
        // Skipped once initTheme has run on this instance.
        if (needsThemeInit) {
            appTheme = ViewerSessionManager.INSTANCE.getResolvedTheme(this);
            systemTheme = ViewerSessionManager.INSTANCE.getColorScheme();
        }
        initViews();
        // Posted so CallbackAdapter4 kind 13 runs after onCreate and the rest of this lifecycle
        // step have returned.
        mainHandler.post(new CallbackAdapter4(this, 13));
        addToPexListeners();
        PexMessageHandler.Companion companion = PexMessageHandler.Companion;
        PexMessageHandler.audienceJoinedEvents.observe(this, new CallbackAdapter4(this, 3));
        // Sign-in and sign-out events reach the screen while it lives (onLoginStateChange2).
        OAuthLoginUtil.loginEvents.observe(this, pendingRunnable::accept);
    }

    /**
     * Hook for building views; onCreate calls it after the theme and accent are set.
     */
    public void initViews() {
    }

    /**
     * Does nothing when no dialog exists or it is already hidden; the field keeps its reference
     * afterwards.
     */
    public void dismissProgress() {
        Dialog dialog = progressDialog;
        if (dialog != null && dialog.isShowing()) {
            DebugFlags.logWarning(tag, "dismissProgress");
            progressDialog.dismiss();
        }
    }

    /**
     * Force-closes PEX and runs clearSessionState(false). Join and session-details screens then
     * return RESULT_CANCELED with "error_user_cancelled" and close silently, deleting the
     * registered session when an id is known. Any other screen shows the multiple-devices error
     * instead. ViewerSessionManager's session state is cleared last in both cases.
     */
    public void closeSessionAbruptly() {
        DebugFlags.logDebug(tag, "closeSessionAbruptly :: ");
        DebugFlags.flush();
        PexManager.Companion.handleClosePex(true);
        clearSessionState(false);
        if (!(this instanceof JoinSessionActivity) && !(this instanceof SessionDetailsActivity)) {
            showErrorResource(R.string.session_ended_due_to_multiple_devices, NONE);
        } else {
            Intent successIntent = new Intent();
            successIntent.putExtra("error_user_cancelled", true);
            setResult(RESULT_CANCELED, successIntent);
            closeWithoutAnimation(appTheme);
            if (getSessionHelper().hasSessionId()) {
                deleteCurrentlyLoadedRegisteredSession();
            }
        }
        ViewerSessionManager.INSTANCE.clearSessionState();
    }

    /**
     * The base version ignores forceClear and only cancels notifications.
     */
    public void clearSessionState(boolean forceClear) {
        ViewerSessionManager.cancelNotifications();
    }

    public final void scheduleDelayedAction() {
        // Runs after 1500 ms on the main thread: analytics starts if signed in and focused.
        mainHandler.postDelayed(new DispatchRunnable3(this, 10), 1500L);
    }

    public final void postRefresh() {
        runOnUiThread(refreshRunnable);
    }

    public final void closeActivity() {
        closeWithoutAnimation(appTheme);
    }

    /**
     * Persists the given theme value before finishing. overridePendingTransition called right
     * after finish() replaces the close animation with none.
     */
    public final void closeWithoutAnimation(int i) {
        DebugFlags.logVerbose(tag, "closeWithoutAnimation :: appTheme = " + ThemeAttrResolver.AppTheme.fromValue((i)));
        dismissProgress();
        releaseResources();
        ViewerSessionManager.INSTANCE.saveThemeId(getApplicationContext(), ThemeAttrResolver.AppTheme.fromValue(i));
        finish();

        overridePendingTransition(NONE, NONE);
    }

    /**
     * Same steps as closeWithoutAnimation but with appTheme and the default close animation.
     */
    public final void closeWithAnimation() {
        int theme = appTheme;
        DebugFlags.logVerbose(tag, "closeWithAnimation :: appTheme = " + ThemeAttrResolver.AppTheme.fromValue((theme)));
        dismissProgress();
        releaseResources();
        ViewerSessionManager.INSTANCE.saveThemeId(getApplicationContext(), ThemeAttrResolver.AppTheme.fromValue(theme));
        finish();
    }

    /**
     * Does nothing unless the app is in the foreground. The dialog cannot be cancelled, so it
     * closes only through closeAppListener. With z set, the registered session is deleted right
     * after the dialog is shown, before any click.
     */
    public final void closeAppWithAlert(String str, boolean z) {
        DebugFlags.logDebug(tag, "closeAppWithAlert :: " + str);
        if (ActivityLifecycleTracker2.isInForeground) {
            AlertDialog.Builder alertDialog = ViewerSessionManager.INSTANCE.createAlertDialogBuilder(this);
            applyDialogTitle(alertDialog);
            alertDialog.setMessage(str);
            alertDialog.setPositiveButton(R.string.opentok_notif_close_audio, closeAppListener).setCancelable(false).create().show();

            if (z) {
                deleteCurrentlyLoadedRegisteredSession();
            }
        }
    }

    /**
     * Fills sessionTitle on first use, so the dialog gets a title even if no error path has set it
     * yet.
     */
    public final void applyDialogTitle(AlertDialog.Builder builder) {
        if (sessionTitle == null) {
            updateSessionTitle();
        }
        builder.setTitle(sessionTitle).setIconAttribute(android.R.attr.alertDialogIcon);
    }

    /**
     * Uses the current session's name, or the app label when no session is loaded.
     */
    public final void updateSessionTitle() {
        Session session = TalkDetails.INSTANCE.session;
        if (session != null) {
            sessionTitle = session.sessionName;
        } else {
            sessionTitle = getPackageManager().getApplicationLabel(getApplicationInfo()).toString();
        }
    }

    /**
     * With showAlert, the result and close are left to ErrorDialogClickListener, which receives
     * the message and code. Without it, the message goes into the "error_state_intent" extra under
     * the result code given, and the screen closes at once. unregister deletes the registered
     * session on both paths, right away.
     */
    public final void setResultWithAlert(String errorMessage, int error, boolean unregister, boolean showAlert) {
        DebugFlags.logDebug(tag, "setResultIntentWithAlert :: " + errorMessage + " showAlert: " + showAlert);
        if (showAlert) {
            ErrorDialogClickListener listener = new ErrorDialogClickListener(this, errorMessage, error);
            AlertDialog.Builder alertDialog = ViewerSessionManager.INSTANCE.createAlertDialogBuilder(this);
            applyDialogTitle(alertDialog);
            alertDialog.setMessage(errorMessage);
            alertDialog.setPositiveButton(R.string.opentok_notif_close_audio, listener).setCancelable(false).create().show();

            if (unregister) {
                deleteCurrentlyLoadedRegisteredSession();
            }

        } else {
            Intent intentVar = new Intent();
            intentVar.putExtra("error_state_intent", errorMessage);
            setResult(error, intentVar);
            closeWithoutAnimation(appTheme);
            if (unregister) {
                deleteCurrentlyLoadedRegisteredSession();
            }
        }
    }

    /**
     * A null listener is allowed and still ensures the connectivity receiver is registered, once
     * per activity, until onDestroy.
     */
    public final void registerNetworkListener(NetworkListener networkListener) {
        if (networkListener != null && !networkListeners.contains(networkListener)) {
            networkListeners.add(networkListener);
        }
        if (!receiverRegistered) {
            registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            receiverRegistered = true;
        }
    }

    /**
     * Breakout sessions are deleted by their parent session id, other sessions by this screen's
     * own session id. Nothing is deleted when no session is loaded or no id is known.
     */
    public final void deleteCurrentlyLoadedRegisteredSession() {
        DebugFlags.logDebug(tag, "In deleteCurrentlyLoadedRegisteredSession");
        TalkDetails details = TalkDetails.INSTANCE;
        if (details.session != null) {
            String sessionId;
            if (details.isBreakoutSession()) {
                sessionId = details.parentSessionId;
            } else if (getSessionHelper().hasSessionId()) {
                sessionId = getSessionHelper().getSessionId();
            } else {
                return;
            }
            DebugFlags.logDebug(tag, "Deleting in deleteCurrentlyLoadedRegisteredSession = " + sessionId);
            QuestionDatabase.getInstance().deleteRegisteredSession(sessionId);
        }
    }

    /**
     * Resolves and persists the theme, and turns off onCreate's re-reading of appTheme and
     * systemTheme.
     */
    public final void initTheme() {
        appTheme = ViewerSessionManager.INSTANCE.getResolvedTheme(this);
        DebugFlags.logDebug(tag, "initTheme appTheme = " + ThemeAttrResolver.AppTheme.fromValue((appTheme)));
        needsThemeInit = false;
        applyAppTheme();
    }

    /**
     * Runs the lookup only when no talk is loaded yet. It scans every registered session row and
     * picks the first whose stored JSON contains the talk id anywhere as text. For example, with
     * rows A (no match) and B (match), B is parsed and the loop stops. A database error is logged,
     * the cursor is closed in finally, and the status message is shown in every case.
     */
    public final void loadTalkDetails(Audience audience) {
        if (TalkDetails.INSTANCE.talk == null) {
            QuestionDatabase.getInstance();
            String talkId = audience.getTalkId();
            SessionDetailsResponse response = null;
            Cursor cursor = null;
            try {
                SQLiteDatabase database = ViewerSessionManager.INSTANCE.getWritableDatabase();
                DebugFlags.logPersistent("m27", "talkDetailsSql :: SELECT * FROM registered_sessions", true);
                cursor = database.rawQuery("SELECT * FROM registered_sessions", null);
                if (cursor != null) {
                    // Pick the first registered session whose stored details mention this talk
                    while (cursor.moveToNext()) {
                        String json = cursor.getString(cursor.getColumnIndex("session_details_json"));
                        if (json.contains(talkId)) {
                            response = ApiUrls.parseJson(json, SessionDetailsResponse.class);
                            DebugFlags.logPersistent("m27", "talkDetailsResponse :: " + response, true);
                            response.setSelectedTalkId(talkId);
                            break;
                        }
                    }
                }
            } catch (SQLException e) {
                DebugFlags.logError("Error in retrieving talkDetailsResponse from db" + e.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Nothing found leaves the current session and talk as they were.
            if (response != null) {
                TalkDetails details = TalkDetails.INSTANCE;
                details.session = response.getSession();
                details.talk = response.getTalk();
            }
        }
        showMessage(getString(audience.getStatusMessage()));
    }
}
