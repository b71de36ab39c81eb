/*
 * An embeddable ConstraintLayout that offers the same tracking-consent controls as the settings
 * activity. refreshState reads which modules exist and the saved tracking status, sets the
 * switches and checkbox to match, and then wires the listeners. Those listeners call the public
 * toggle methods and onSettingsChanged, which runs applyToggles to save a new status and update
 * row visibility. Child views come from lazy values, and the setters at the end restyle the titles
 * and descriptions as a set.
 */
package com.zoho.apptics.ui;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import unnamed.AppDependencies;
import unnamed.AppticsCheckChangeListener;
import unnamed.AppticsModule;
import unnamed.ClickDispatcher;
import unnamed.ClickDispatcher3;
import unnamed.AnalyticsToggleListener;
import unnamed.AppticsWidgetView;
import unnamed.CompletionCallback;
import unnamed.LazyValue;
import unnamed.CrashToggleListener;
import unnamed.SettingsValues;
import unnamed.TextClickListener;
import unnamed.TitleClickListener;
import unnamed.ToggleIndexMapper;
import unnamed.WidgetTextProvider;
import unnamed.WidgetViewLazy;
import unnamed.WidgetViewLookup;
import unnamed.WidgetViewProvider;
import unnamed.WidgetViewLookup2;

public final class AppticsWidget extends ConstraintLayout {
    public static final int $stable = 0;
    /**
     * Both flags are recomputed on every refreshState call from module presence; the crash row
     * follows the first and the logs row the second.
     */
    public boolean crashTrackerEnabled;
    /**
     * The same helper class appears with different indexes across these fields, so the index
     * passed with this widget is what tells one lazy value from another.
     */
    public final LazyValue anonDesc = new LazyValue<>(new WidgetViewLazy(this, 0));
    public final LazyValue anonTitle = new LazyValue<>((CompletionCallback) new WidgetViewLookup(this, 0));
    public final LazyValue consoleLogsDesc = new LazyValue<>(new WidgetViewProvider(this, 0));
    public final LazyValue consoleLogsSwitch = new LazyValue<>(new AppticsWidgetView(this, 0));
    public final LazyValue consoleLogsTitle = new LazyValue<>(new WidgetTextProvider(this, 0));
    public final LazyValue crashTrackingDesc = new LazyValue<>(new WidgetViewLookup2(this, 0));
    public final LazyValue crashTrackingSwitch = new LazyValue<>(new WidgetViewLazy(this, 1));
    public final LazyValue crashTrackingTitle = new LazyValue<>((CompletionCallback) new WidgetViewLookup(this, 1));
    public final LazyValue crashUIGroup = new LazyValue<>(new WidgetViewProvider(this, 1));
    public final LazyValue logsUIGroup = new LazyValue<>(new AppticsWidgetView(this, 1));
    public final LazyValue userIdSwitch = new LazyValue<>((CompletionCallback) new WidgetViewLookup(this, 2));
    public final LazyValue userUIGroup = new LazyValue<>(new WidgetViewProvider(this, 2));
    public final LazyValue usageTrackingDesc = new LazyValue<>(new WidgetTextProvider(this, 1));
    public final LazyValue usageTrackingSwitch = new LazyValue<>(new WidgetViewLookup2(this, 1));
    public final LazyValue usageTrackingTitle = new LazyValue<>(new WidgetViewLazy(this, 2));
    public final LazyValue widgetView = new LazyValue<>(new AppticsWidgetView(this, 2));
    public boolean loggerEnabled;

    /**
     * Passes 0 as the default style attribute, then runs refreshState so the controls reflect the
     * saved status as soon as the widget is constructed.
     */
    public AppticsWidget(Context context, AttributeSet set) {
        super(context, set, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        refreshState();
        refreshState();
    }

    private final TextView getAnonDesc() {
        return (TextView) this.anonDesc.getValue();
    }

    private final TextView getAnonTitle() {
        return (TextView) this.anonTitle.getValue();
    }

    private final TextView getConsoleLogsDesc() {
        return (TextView) this.consoleLogsDesc.getValue();
    }

    private final Switch getConsoleLogsSwitch() {
        return (Switch) this.consoleLogsSwitch.getValue();
    }

    private final TextView getConsoleLogsTitle() {
        return (TextView) this.consoleLogsTitle.getValue();
    }

    private final TextView getCrashTrackingDesc() {
        return (TextView) this.crashTrackingDesc.getValue();
    }

    private final Switch getCrashTrackingSwitch() {
        return (Switch) this.crashTrackingSwitch.getValue();
    }

    private final TextView getCrashTrackingTitle() {
        return (TextView) this.crashTrackingTitle.getValue();
    }

    private final Group getCrashUIGroup() {
        return (Group) this.crashUIGroup.getValue();
    }

    private final Group getLogsUIGroup() {
        return (Group) this.logsUIGroup.getValue();
    }

    private final TextView getUsageTrackingDesc() {
        return (TextView) this.usageTrackingDesc.getValue();
    }

    private final Switch getUsageTrackingSwitch() {
        return (Switch) this.usageTrackingSwitch.getValue();
    }

    private final TextView getUsageTrackingTitle() {
        return (TextView) this.usageTrackingTitle.getValue();
    }

    private final CheckBox getUserIdSwitch() {
        return (CheckBox) this.userIdSwitch.getValue();
    }

    private final Group getUserUIGroup() {
        return (Group) this.userUIGroup.getValue();
    }

    private final View getWidgetView() {
        return (View) this.widgetView.getValue();
    }

    /**
     * Static bridge that lets code outside this class reach the private widgetView getter.
     */
    public static final View accessGetWidgetView(AppticsWidget widget) {
        return widget.getWidgetView();
    }

    // What the listeners call: the title and description taps that toggle their row's control,
    // and a change of any control.
    public final void toggleCrashTracking() {
        getCrashTrackingSwitch().toggle();
    }

    public final void toggleUserId() {
        getUserIdSwitch().toggle();
    }

    public final void toggleUsageTracking() {
        getUsageTrackingSwitch().toggle();
    }

    /**
     * Re-derives and saves the status from the controls by running applyToggles.
     */
    public final void onSettingsChanged() {
        applyToggles();
    }

    /**
     * The logs row shows only when z is true and the logger module was found; otherwise it is
     * hidden. When shown, its switch follows the clock's enabled flag.
     */
    private final void setUpLogsControl(boolean z) {
        if (!z || !this.loggerEnabled) {
            getLogsUIGroup().setVisibility(View.GONE);
            return;
        }
        getLogsUIGroup().setVisibility(View.VISIBLE);
        getConsoleLogsSwitch().setChecked(AppDependencies.Companion.getClock().isEnabled());
    }

    /**
     * With anonymityType 0 the user row is hidden and the checkbox keeps its current state;
     * otherwise the row is shown and the box is set to z.
     */
    private final void setUpUserIdSwitch(boolean z) {
        if (AppticsModule.anonymityType == 0) {
            getUserUIGroup().setVisibility(View.GONE);
        } else {
            getUserUIGroup().setVisibility(View.VISIBLE);
            getUserIdSwitch().setChecked(z);
        }
    }

    /**
     * Builds the status from the current control states alone and saves it. Example: usage on,
     * crash off, box cleared gives 4; the logs row may then show, since 4 is within 1–4, and the
     * user row shows unless anonymityType is 0.
     */
    public final void applyToggles() {
        int i;
        // 1-2: crash and usage, 3-4: usage only, 5-6: crash only, 7: none; the odd value of each pair shares the user id
        if (getCrashTrackingSwitch().isChecked() && getUsageTrackingSwitch().isChecked()) {
            i = getUserIdSwitch().isChecked() ? 1 : 2;
        } else if (getCrashTrackingSwitch().isChecked()) {
            i = getUserIdSwitch().isChecked() ? 5 : 6;
        } else if (getUsageTrackingSwitch().isChecked()) {
            i = getUserIdSwitch().isChecked() ? 3 : 4;
        } else {
            i = 7;
        }
        AppDependencies.Companion.getSessionManager().saveTrackingStatus(SettingsValues.toStored(i));
        // Only statuses 1 to 4 include usage tracking, and only those allow the logs row to
        // appear.
        if (i == 1 || i == 2 || i == 3 || i == 4) {
            setUpLogsControl(true);
        } else {
            setUpLogsControl(false);
        }
        // The user-id row is shown for any status but 7, with the anonymity check that
        // setUpUserIdSwitch makes.
        if (i == 7 || AppticsModule.anonymityType == 0) {
            getUserUIGroup().setVisibility(View.GONE);
        } else {
            getUserUIGroup().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Can run again at any time: the module flags and the controls are re-read from current state,
     * and each setOnCheckedChangeListener or setOnClickListener call replaces the listener left by
     * the previous run rather than adding another.
     */
    public final void refreshState() {
        int i;
        AppticsModule.AppticsHelper helper = AppticsModule.helper;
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
        int i3 = View.VISIBLE;
        if (i == 0) {
            i = 8;
        }
        // Cases 0–1 set both switches on, 2–3 usage only, 4–5 crash only; the even case of each
        // pair checks the user-id box and the odd case clears it. Case 6 switches both off and
        // hides the user row directly, so the box keeps its state. Any other index changes no
        // control.
        switch (ToggleIndexMapper.toIndex(i)) {
            case 0:
                getCrashTrackingSwitch().setChecked(true);
                getUsageTrackingSwitch().setChecked(true);
                setUpUserIdSwitch(true);
                break;
            case 1:
                getCrashTrackingSwitch().setChecked(true);
                getUsageTrackingSwitch().setChecked(true);
                setUpUserIdSwitch(false);
                break;
            case 2:
                getCrashTrackingSwitch().setChecked(false);
                getUsageTrackingSwitch().setChecked(true);
                setUpUserIdSwitch(true);
                break;
            case 3:
                getCrashTrackingSwitch().setChecked(false);
                getUsageTrackingSwitch().setChecked(true);
                setUpUserIdSwitch(false);
                break;
            case 4:
                getCrashTrackingSwitch().setChecked(true);
                getUsageTrackingSwitch().setChecked(false);
                setUpUserIdSwitch(true);
                break;
            case 5:
                getCrashTrackingSwitch().setChecked(true);
                getUsageTrackingSwitch().setChecked(false);
                setUpUserIdSwitch(false);
                break;
            case 6:
                getCrashTrackingSwitch().setChecked(false);
                getUsageTrackingSwitch().setChecked(false);
                getUserUIGroup().setVisibility(View.GONE);
                break;
        }
        // i3 stays View.VISIBLE unless the crash tracker module is absent.
        Group crashUIGroup2 = getCrashUIGroup();
        if (!this.crashTrackerEnabled) {
            i3 = View.GONE;
        }
        crashUIGroup2.setVisibility(i3);
        // Logs visibility starts from the session manager's usage flag rather than from the status
        // number.
        setUpLogsControl(AppDependencies.Companion.getSessionManager().isUsageTrackingEnabled());
        // Listeners are set only after the controls are restored, so those setChecked calls reach
        // no listener; the checkbox and the usage switch share one listener class and are told
        // apart by the index passed with this widget.
        getUserIdSwitch().setOnCheckedChangeListener(new AppticsCheckChangeListener(this, 0));
        getAnonDesc().setOnClickListener(new TextClickListener(this, 0));
        getAnonTitle().setOnClickListener(new TitleClickListener(this, 0));
        getCrashTrackingSwitch().setOnCheckedChangeListener(new CrashToggleListener(this, 1));
        getCrashTrackingDesc().setOnClickListener(new ClickDispatcher(this, 1));
        getCrashTrackingTitle().setOnClickListener(new ClickDispatcher3(this, 5));
        getUsageTrackingSwitch().setOnCheckedChangeListener(new AppticsCheckChangeListener(this, 1));
        getUsageTrackingDesc().setOnClickListener(new TextClickListener(this, 1));
        getUsageTrackingTitle().setOnClickListener(new TitleClickListener(this, 1));
        getConsoleLogsSwitch().setOnCheckedChangeListener(AnalyticsToggleListener.instance);
    }

    /**
     * Takes a color int and applies it to the four description texts; titles are colored
     * separately by setTitleTextColor.
     */
    public final void setHintTextColor(int i) {
        getUsageTrackingDesc().setTextColor(i);
        getCrashTrackingDesc().setTextColor(i);
        getAnonDesc().setTextColor(i);
        getConsoleLogsDesc().setTextColor(i);
    }

    /**
     * Colors the four title texts the same way, leaving descriptions and controls unchanged.
     */
    public final void setTitleTextColor(int i) {
        getUsageTrackingTitle().setTextColor(i);
        getCrashTrackingTitle().setTextColor(i);
        getAnonTitle().setTextColor(i);
        getConsoleLogsTitle().setTextColor(i);
    }

    /**
     * Applies one typeface to all eight titles and descriptions; the switches and the checkbox
     * keep their own typeface.
     */
    public final void setTypeFace(Typeface typeface) {
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        getUsageTrackingDesc().setTypeface(typeface);
        getUsageTrackingTitle().setTypeface(typeface);
        getCrashTrackingDesc().setTypeface(typeface);
        getCrashTrackingTitle().setTypeface(typeface);
        getAnonDesc().setTypeface(typeface);
        getAnonTitle().setTypeface(typeface);
        getConsoleLogsDesc().setTypeface(typeface);
        getConsoleLogsTitle().setTypeface(typeface);
    }
}
