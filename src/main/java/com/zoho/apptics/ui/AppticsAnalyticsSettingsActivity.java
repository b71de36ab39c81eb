/*
 * Shows and saves the user's tracking consent on a full screen: crash tracking, usage tracking,
 * sharing the user id, and console logs. onCreate applies the module theme, inflates the layout,
 * reads the saved tracking status and sets the switches and checkbox to match it, and only then
 * attaches the listeners. Later changes go through applySettings. It turns the switch states into
 * one status number, saves it through the session manager, and shows or hides the logs and user-id
 * rows. View references are lazy lookups that call findViewById, so they are read only after
 * setContentView has run in onCreate.
 */
package com.zoho.apptics.ui;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;

import androidx.constraintlayout.widget.Group;

import com.zoho.showtime.viewer.R;

import unnamed.AnalyticsToggleListener;
import unnamed.AppContextWrapper;
import unnamed.AppDependencies;
import unnamed.AppticsModule;
import unnamed.CrashToggleListener;
import unnamed.SettingsValues;
import unnamed.ToggleIndexMapper;
import unnamed.UserIdToggleListener;
import unnamed.LazyValue;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public final class AppticsAnalyticsSettingsActivity extends AppCompatActivity {
    public static final int $stable = 0;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set once in onCreate from whether the crash tracker module is present; it alone decides
     * whether the crash row is visible.
     */
    public boolean crashTrackerEnabled;
    /**
     * Set once in onCreate from whether the logger module is present; setUpLogsControl hides the
     * logs row whenever this is false, whatever it is asked.
     */
    public boolean loggerEnabled;
    /**
     * Each lazy value holds one of the lookup classes at the end of this class; their findViewById
     * calls find nothing until setContentView has run, so none of these may be read before
     * onCreate inflates the layout.
     */
    public final LazyValue shareCrashSwitch = new LazyValue<>(new ShareCrashSwitchLookup());
    public final LazyValue shareStatsSwitch = new LazyValue<>(new ShareStatsSwitchLookup());
    public final LazyValue shareEmailCheckBox = new LazyValue<>(new ShareEmailCheckBoxLookup());
    public final LazyValue crashGroup = new LazyValue<>(new CrashGroupLookup());
    public final LazyValue userStatsGroup = new LazyValue<>(new UserStatsGroupLookup());
    public final LazyValue shareLogsSwitch = new LazyValue<>(new ShareLogsSwitchLookup());
    public final LazyValue logsGroup = new LazyValue<>(new LogsGroupLookup());

    /**
     * Derives the status from the current control states alone, so nothing read earlier affects
     * what is saved. Example: crash on, usage off, box checked gives 5; the logs row is then
     * hidden and the user row is shown unless anonymityType is 0.
     */
    public final void applySettings() {
        int i;
        // 1-2: crash and usage, 3-4: usage only, 5-6: crash only, 7: none; the odd value of each pair shares the user id
        if (getShareCrashSwitch().isChecked() && getShareStatsSwitch().isChecked()) {
            i = getShareEmailCheckBox().isChecked() ? 1 : 2;
        } else if (getShareCrashSwitch().isChecked()) {
            i = getShareEmailCheckBox().isChecked() ? 5 : 6;
        } else if (getShareStatsSwitch().isChecked()) {
            i = getShareEmailCheckBox().isChecked() ? 3 : 4;
        } else {
            i = 7;
        }
        AppDependencies.Companion.getSessionManager().saveTrackingStatus(SettingsValues.toStored(i));
        // Values 1 through 4 are the statuses that include usage tracking, and only those let the
        // logs row appear.
        if (i == 1 || i == 2 || i == 3 || i == 4) {
            setUpLogsControl(true);
        } else {
            setUpLogsControl(false);
        }
        // The user-id row is hidden when both kinds of tracking are off and, as in
        // setUpUserIdSwitch, when anonymityType is 0.
        if (i == 7 || AppticsModule.anonymityType == 0) {
            getUserStatsGroup().setVisibility(View.GONE);
        } else {
            getUserStatsGroup().setVisibility(View.VISIBLE);
        }
    }

    /**
     * The logs row shows only when z is true and the logger module was found. Otherwise it is
     * hidden and its switch is left as it was. When shown, the switch follows the
     * clock's enabled flag.
     */
    public final void setUpLogsControl(boolean z) {
        if (!z || !this.loggerEnabled) {
            ((Group) this.logsGroup.getValue()).setVisibility(View.GONE);
            return;
        }
        ((Group) this.logsGroup.getValue()).setVisibility(View.VISIBLE);
        ((Switch) this.shareLogsSwitch.getValue()).setChecked(AppDependencies.Companion.getClock().isEnabled());
    }

    /**
     * With anonymityType 0 the user-id row is hidden and the checkbox keeps its state. Otherwise
     * the row is shown and the box takes z.
     */
    public final void setUpUserIdSwitch(boolean z) {
        if (AppticsModule.anonymityType == 0) {
            getUserStatsGroup().setVisibility(View.GONE);
        } else {
            getUserStatsGroup().setVisibility(View.VISIBLE);
            getShareEmailCheckBox().setChecked(z);
        }
    }

    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        // Rejects a null configuration before the base class applies it.
        Intrinsics.checkNotNullParameter(configuration, "overrideConfiguration");
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        // Hands the base class the context built by AppContextWrapper's factory from newBase, so
        // the activity and everything it inflates use that wrapped context.
        super.attachBaseContext(AppContextWrapper.factory.create(context));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        int i;
        super.onCreate(bundle);
        AppticsModule.AppticsHelper helper = AppticsModule.helper;
        int theme = AppticsModule.sessionState;
        // A sessionState of 0 keeps the manifest theme; setTheme has to come before setContentView
        // so the layout inflates with the chosen theme.
        if (theme != 0) {
            setTheme(theme);
        }
        setContentView(R.layout.activity_apptics_analytics_settings);
        int i2 = 8;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.settings_title));
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        // Module presence is read only here, so a module that appears or goes away later is not
        // reflected until the activity is created again.
        this.loggerEnabled = helper.getModule(AppticsModule.ModuleType.LOGGER) != null;
        this.crashTrackerEnabled = helper.getModule(AppticsModule.ModuleType.CRASH_TRACKER) != null;
        int d = AppDependencies.Companion.getSessionManager().getTrackingStatus();
        // Find the status whose stored value matches the saved one; 8 when none does
        i = 0;
        for (int value : SettingsValues.allValues()) {
            if (SettingsValues.toStored(value) == d) {
                i = value;
                break;
            }
        }
        if (i != 0) {
            i2 = i;
        }
        // Cases 0–1 turn both switches on, 2–3 usage only, 4–5 crash only; the even case of each
        // pair checks the user-id box and the odd case clears it. Case 6 turns both off and hides
        // the user row directly, leaving the box as it was. Any other index leaves the controls at
        // their layout defaults.
        switch (ToggleIndexMapper.toIndex(i2)) {
            case 0:
                getShareCrashSwitch().setChecked(true);
                getShareStatsSwitch().setChecked(true);
                setUpUserIdSwitch(true);
                break;
            case 1:
                getShareCrashSwitch().setChecked(true);
                getShareStatsSwitch().setChecked(true);
                setUpUserIdSwitch(false);
                break;
            case 2:
                getShareCrashSwitch().setChecked(false);
                getShareStatsSwitch().setChecked(true);
                setUpUserIdSwitch(true);
                break;
            case 3:
                getShareCrashSwitch().setChecked(false);
                getShareStatsSwitch().setChecked(true);
                setUpUserIdSwitch(false);
                break;
            case 4:
                getShareCrashSwitch().setChecked(true);
                getShareStatsSwitch().setChecked(false);
                setUpUserIdSwitch(true);
                break;
            case 5:
                getShareCrashSwitch().setChecked(true);
                getShareStatsSwitch().setChecked(false);
                setUpUserIdSwitch(false);
                break;
            case 6:
                getShareCrashSwitch().setChecked(false);
                getShareStatsSwitch().setChecked(false);
                getUserStatsGroup().setVisibility(View.GONE);
                break;
        }
        Group value = (Group) this.crashGroup.getValue();
        // The crash row depends only on the crash tracker module being present, not on the saved
        // status.
        value.setVisibility(this.crashTrackerEnabled ? View.VISIBLE : View.GONE);
        // The first logs visibility comes from the session manager's usage flag rather than from
        // the status number that applySettings uses.
        setUpLogsControl(AppDependencies.Companion.getSessionManager().isUsageTrackingEnabled());
        // Listeners are attached only after the restored states are set, because a setChecked call
        // on a control that already has a listener would fire it during setup.
        getShareEmailCheckBox().setOnCheckedChangeListener(new UserIdToggleListener(this));
        getShareCrashSwitch().setOnCheckedChangeListener(new CrashToggleListener(this, 0));
        getShareStatsSwitch().setOnCheckedChangeListener(new CrashToggleListener(this, 0));
        ((Switch) this.shareLogsSwitch.getValue()).setOnCheckedChangeListener(AnalyticsToggleListener.instance);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the up arrow closes the screen, but true is returned for every item, so no
        // selection reaches the base class.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * These getters cast the lazy values to their widget types for the rest of the class.
     */
    public final Switch getShareCrashSwitch() {
        return (Switch) this.shareCrashSwitch.getValue();
    }

    public final Switch getShareStatsSwitch() {
        return (Switch) this.shareStatsSwitch.getValue();
    }

    public final CheckBox getShareEmailCheckBox() {
        return (CheckBox) this.shareEmailCheckBox.getValue();
    }

    public final Group getUserStatsGroup() {
        return (Group) this.userStatsGroup.getValue();
    }

    /**
     * Each lookup is a no-argument function that finds one view by id in this activity; the cast
     * requires the layout's view with that id to be of the named type.
     */
    private final class ShareCrashSwitchLookup extends Lambda implements Function0 {
        ShareCrashSwitchLookup() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (Switch) AppticsAnalyticsSettingsActivity.this.findViewById(R.id.share_crash_switch);
        }
    }

    private final class ShareStatsSwitchLookup extends Lambda implements Function0 {
        ShareStatsSwitchLookup() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (Switch) AppticsAnalyticsSettingsActivity.this.findViewById(R.id.share_stats_switch);
        }
    }

    private final class ShareEmailCheckBoxLookup extends Lambda implements Function0 {
        ShareEmailCheckBoxLookup() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (CheckBox) AppticsAnalyticsSettingsActivity.this.findViewById(R.id.share_email_switch);
        }
    }

    private final class CrashGroupLookup extends Lambda implements Function0 {
        CrashGroupLookup() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (Group) AppticsAnalyticsSettingsActivity.this.findViewById(R.id.crash_group);
        }
    }

    private final class UserStatsGroupLookup extends Lambda implements Function0 {
        UserStatsGroupLookup() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (Group) AppticsAnalyticsSettingsActivity.this.findViewById(R.id.user_stats_group);
        }
    }

    private final class ShareLogsSwitchLookup extends Lambda implements Function0 {
        ShareLogsSwitchLookup() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (Switch) AppticsAnalyticsSettingsActivity.this.findViewById(R.id.share_logs_switch);
        }
    }

    private final class LogsGroupLookup extends Lambda implements Function0 {
        LogsGroupLookup() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (Group) AppticsAnalyticsSettingsActivity.this.findViewById(R.id.logs_group);
        }
    }
}
