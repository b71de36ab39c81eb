/*
 * Click handler for the settings screen, with id choosing the action. Id 0 saves the edited
 * display name and email when the screen is in edit mode, checking the name first and the email
 * only if the name was accepted. Any other id opens the accounts screen when stored portal logins
 * exist and shows a snackbar otherwise.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.accounts.AccountsActivity;
import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity;
import com.zoho.showtime.viewer.room.ViewerDataBase;

import java.util.Objects;

public final class SettingsClickListener implements View.OnClickListener {
    public final int id;
    public final SettingsActivity settingsActivity;

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                SettingsActivity settingsActivity = this.settingsActivity;
                // Clicks made outside edit mode do nothing.
                if (settingsActivity.isEditing) {
                    String obj = settingsActivity.nameEdit.getText().toString().trim();
                    boolean z;
                    // An empty name skips validation and is saved as an empty string when it
                    // differs from the stored one.
                    if (obj.length() > 0 && !ViewerSessionManager.INSTANCE.isValidName(obj)) {
                        settingsActivity.nameLayout.setError(settingsActivity.getString(R.string.join_by_user_name_invalid));
                        z = false;
                    } else {
                        // A leading underscore shows an error but the name is still accepted once
                        // leading underscores and whitespace are stripped; e.g. "_ Ann" becomes
                        // "Ann" and z stays true.
                        if (obj.startsWith("_")) {
                            settingsActivity.nameLayout.setError(settingsActivity.getString(R.string.join_by_user_name_start_error));
                            obj = obj.replaceAll("^[_\\s]+", "");
                        }
                        ViewerSessionManager viewerSessionManager = ViewerSessionManager.INSTANCE;
                        // Saving, the changed flag and the analytics event happen only when the
                        // value really differs, so saving the same name twice logs one event.
                        if (!viewerSessionManager.getUserName().equals(obj)) {
                            viewerSessionManager.saveUserName(obj);
                            viewerSessionManager.setAnonymousDetailsChanged(true);
                            Analytics.getInstance().trackEvent("Viewer-DisplayNameGiven", null);
                        }
                        z = true;
                    }
                    // The email is handled only after the name was accepted, so an invalid name
                    // leaves the email unchecked and unsaved.
                    if (z) {
                        String obj2 = settingsActivity.emailEdit.getText().toString().trim();
                        boolean z2;
                        if (obj2.length() > 0 && !ViewerSessionManager.INSTANCE.isValidEmail(obj2)) {
                            settingsActivity.emailLayout.setError(settingsActivity.getString(R.string.join_by_user_email_invalid));
                            z2 = false;
                        } else {
                            ViewerSessionManager viewerSessionManager2 = ViewerSessionManager.INSTANCE;
                            if (!viewerSessionManager2.getUserEmail().equals(obj2)) {
                                viewerSessionManager2.saveUserEmail(obj2);
                                viewerSessionManager2.setAnonymousDetailsChanged(true);
                                Analytics.getInstance().trackEvent("Viewer-EmailIDGiven", null);
                            }
                            z2 = true;
                        }
                        // Edit mode ends only when both fields were accepted; otherwise the screen
                        // stays editable and shows the error.
                        if (z2) {
                            settingsActivity.bindSavedUserData();
                            settingsActivity.exitEditMode();
                            settingsActivity.isEditing = false;
                        }
                    }
                }
                return;
            }
            default: {
                SettingsActivity settingsActivity2 = this.settingsActivity;
                int i = SettingsActivity.DEFAULT_SCROLL_POSITION;
                Objects.requireNonNull(settingsActivity2);
                // The accounts screen opens only when at least one portal login is stored.
                // Otherwise a short snackbar is shown (-1 is LENGTH_SHORT).
                if (ViewerDataBase.Companion.getInstance().getClientLoginDataDao().isReady()) {
                    SessionHelper sessionNavigator = settingsActivity2.getSessionHelper();
                    Objects.requireNonNull(sessionNavigator);
                    // The log call is made only when debug logging is enabled, and any failure in
                    // it is swallowed so navigation still happens.
                    if (DebugLogger.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            if (analytics == null) {
                                // The uninitialized-property exception thrown here is caught by
                                // the surrounding catch, so a missing analytics instance skips
                                // only the log line.
                                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                throw null;
                            }
                            analytics.log(SessionHelper.class.getSimpleName() + ":" + System.identityHashCode(sessionNavigator),
                                    "gotoAccountsScreen() called");
                        } catch (Exception e) {
                        }
                    }
                    DebugLogger.sync();
                    Intent intent = new Intent(sessionNavigator.activity, AccountsActivity.class);
                    sessionNavigator.activity.startActivity(intent);
                } else {
                    Snackbar.make(settingsActivity2.findViewById(R.id.settings_scrollview), R.string.no_accounts_to_show, Snackbar.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    public SettingsClickListener(SettingsActivity activity, int i) {
        this.id = i;
        this.settingsActivity = activity;
    }
}
