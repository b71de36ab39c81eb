/*
 * Runs the in-app update feature as a singleton module. It holds lazily supplied preferences and a
 * Play update manager, and it decides whether an update alert can be shown. It records the user's
 * choices in preferences, opens the store, and reports update statistics to the engagement
 * manager. observeInstallSource reads the installer package and observes the sync manager's update
 * data through a CallbackTask. parseUpdateInfo turns the server JSON into AppUpdateAlertData,
 * which showUpdateAlert passes to the dialog fragment. The static listener is cleared when
 * observation starts and is called when an alert cannot be shown.
 */
package com.zoho.apptics.appupdates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.AppDependencies;
import unnamed.AppUpdateAlertData;
import com.google.android.play.core.appupdate.AppUpdateManager;
import unnamed.AppticsDispatcher;
import unnamed.AppticsModule;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.gms.common.GoogleApiAvailability;
import unnamed.CallbackTask;
import unnamed.LazyValue;
import unnamed.EngagementManager;
import unnamed.StatsTypes;
import unnamed.UpdateAlertDialogFragment;
import unnamed.UpdateInfoListener;
import unnamed.UpdateStats;

public final class AppticsInAppUpdates extends AppticsModule {

    @Override
    public final ModuleType getModuleType() {
        return ModuleType.IN_APP_UPDATE;
    }

    /**
     * This is the single instance; INSTANCE below refers to the same object, and the private
     * constructor allows no other.
     */
    public static final AppticsInAppUpdates instance = new AppticsInAppUpdates();

    /**
     * Read through getPreferences, which casts the raw value to SharedPreferences.
     */
    public static final LazyValue preferences = new LazyValue<>(SharedPreferencesProvider.INSTANCE);

    public static final LazyValue appUpdateManager = new LazyValue<>(AppUpdateManagerProvider.INSTANCE);

    public interface UpdateListener {
        void onUpdate();
    }

    /**
     * Called by invokeListener when no alert is shown. It is reset to null at the start of
     * observeInstallSource.
     */
    public static AppticsInAppUpdates.UpdateListener listener;

    public static AppUpdateAlertData updateInfo;

    /**
     * By default this finishes a downloaded update through the module's lazy update manager.
     */
    public static CompleteUpdateAction completeUpdateAction = CompleteUpdateAction.INSTANCE;

    public static final AppticsDispatcher dispatcher = AppticsDispatcher.INSTANCE;

    private AppticsInAppUpdates() {
    }

    /** The engagement manager that the update statistics are handed to. */
    public static final LazyValue configLazy = AppDependencies.dataSource$delegate;

    public static final AppticsInAppUpdates INSTANCE = instance;

    /** Starts the module with the app; false when it had already started. */
    public static boolean g(android.app.Application application) {
        return start(application, instance);
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences.getValue();
    }

    public final AppUpdateManager getAppUpdateManager() {
        return (AppUpdateManager) this.appUpdateManager.getValue();
    }

    public final void invokeListener() {
        // Copying the field into a local first means the null check and the call use the same
        // reference, even if the static field is reassigned in between.
        AppticsInAppUpdates.UpdateListener updateListener = this.listener;
        if (updateListener != null) {
            updateListener.onUpdate();
        }
    }

    public final void setUpdateIgnored() {
        this.getPreferences().edit().putBoolean("isUpdateIgnored", true).apply();
    }

    public final void recordRemindMeLater() {
        // Locale.US keeps the date digits ASCII whatever the device locale is. The click counter
        // starts from 0 when absent, so a stored 2 becomes 3.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Date date = new Date();
        String format = simpleDateFormat.format(date);
        int clicked = this.getPreferences().getInt("remindMeLaterClicks", 0);
        this.getPreferences().edit().putString("updateLastShownDate", format).putInt("remindMeLaterClicks", clicked + 1).apply();
    }

    public final void openPlayStore(Activity activity, AppUpdateAlertData appUpdateAlertData) {
        // customStoreUrl must not be null. A non-empty value is opened as is, with no extra intent
        // flags.
        if (appUpdateAlertData.customStoreUrl.length() > 0) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appUpdateAlertData.customStoreUrl)));
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public final void sendUpdateStats(String updateId, int stats) {
        // The record spans from the module's launch time to now and carries the current connection
        // state and network type. showUpdateAlert sends code 1 here.
        String statsName = StatsTypes.toName(stats);
        AppticsModule.AppticsHelper helper = AppticsModule.helper;
        long launchTime = AppticsModule.launchTime;
        long toTime = System.currentTimeMillis();
        UpdateStats statsData = new UpdateStats(statsName, launchTime, toTime, updateId);
        statsData.connectionState = helper.getConnectionState();
        statsData.networkType = helper.getNetworkType();
        EngagementManager sessionController = (EngagementManager) configLazy.getValue();
        sessionController.bind(statsData);
    }

    public final boolean isGooglePlayServicesAvailable(Context context) {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // 0 is ConnectionResult.SUCCESS. Any other status, such as missing, outdated or disabled,
        // counts as unavailable.
        return status == 0;
    }

    public final void checkForUpdate(Activity activity) {
        // A fresh manager is built for this activity rather than the lazy one. The update info
        // goes to UpdateInfoListener together with the manager, the activity and 3.
        AppUpdateManager manager = AppUpdateManagerFactory.create(activity);
        manager.getAppUpdateInfo().addOnSuccessListener(new UpdateInfoListener(manager, activity, 3));
    }

    public final void showUpdateAlert(AppCompatActivity activity, AppUpdateAlertData updateInfo) {
        // Without a custom store URL the alert needs Google Play services
        if (updateInfo.customStoreUrl.length() == 0 && !this.isGooglePlayServicesAvailable(activity)) {
            this.invokeListener();
            return;
        }
        // The fragment tag prevents a second dialog when one is already showing.
        if (activity.getSupportFragmentManager().findFragmentByTag("appupdatealert") != null) {
            return;
        }
        UpdateAlertDialogFragment dialogFragment = new UpdateAlertDialogFragment();
        // For options "3" and "2" the dialog cannot be dismissed by back press or an outside
        // touch.
        if ("3".equals(updateInfo.option) || "2".equals(updateInfo.option)) {
            dialogFragment.setCancelable(false);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("updateData", updateInfo);
        dialogFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // DialogFragment.show with a transaction adds and commits that transaction, so the back
        // stack entry has to be added before show is called.
        if (!transaction.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.addToBackStack("appUpdateAlert");
        dialogFragment.show(transaction, "appupdatealert");
        // Code 1 is sent only after the dialog has been shown, not when an early return skips it.
        this.sendUpdateStats(updateInfo.updateId, 1);
    }

    public final AppUpdateAlertData parseUpdateInfo(JSONObject jsonObject) {
        // Missing required keys make getJSONObject, getString or getInt throw JSONException:
        // popupinfo, updatedetails, updateid, currentversion, title, description, option and
        // popuptype.
        try {
            JSONObject popupInfo = jsonObject.getJSONObject("popupinfo");
            JSONObject updateDetails = jsonObject.getJSONObject("updatedetails");
            String updateId = jsonObject.getString("updateid");
            String currentVersion = jsonObject.getString("currentversion");
            String title = popupInfo.getString("title");
            String description = popupInfo.getString("description");
            // These popup labels are optional, and a missing key yields an empty string.
            String remindMeLaterValue = popupInfo.optString("remindmelater");
            String remindMeLater = remindMeLaterValue == null ? "" : remindMeLaterValue;
            String updateNowValue = popupInfo.optString("updatenow");
            String updateNow = updateNowValue == null ? "" : updateNowValue;
            String ignoreValue = popupInfo.optString("ignore");
            String ignore = ignoreValue == null ? "" : ignoreValue;
            String option = updateDetails.getString("option");
            String reminderValue = updateDetails.optString("reminder");
            String reminder = reminderValue == null ? "0" : reminderValue;
            // A missing toforce becomes 0.
            int toForce = updateDetails.optInt("toforce");
            int popupType = updateDetails.getInt("popuptype");
            String storeUrlValue = updateDetails.optString("storeurl");
            String storeUrl = storeUrlValue == null ? "" : storeUrlValue;
            return new AppUpdateAlertData(updateId, currentVersion, title, description, remindMeLater, updateNow, ignore,
                    option, reminder, toForce, popupType, storeUrl);
        } catch (Throwable throwable) {
            // The original JSONException propagates unchanged, without this method declaring it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static and given the module explicitly. The try block covers getInstallSourceInfo, which can
     * throw the checked NameNotFoundException.
     */
    public static void observeInstallSource(AppticsInAppUpdates appticsInAppUpdates, AppCompatActivity activity) {
        try {
            AppticsInAppUpdates.listener = null;
            // On API 30 and up the installer comes from getInstallSourceInfo, and on older
            // versions from getInstallerPackageName. Either can be null when no installer is
            // recorded.
            String installerPackageName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? appticsInAppUpdates.getContext().getPackageManager().getInstallSourceInfo(appticsInAppUpdates.getContext().getPackageName())
                    .getInstallingPackageName()
                    : appticsInAppUpdates.getContext().getPackageManager().getInstallerPackageName(appticsInAppUpdates.getContext().getPackageName());
            // The activity is the lifecycle owner of the observation. The installer name, the
            // activity and 2 go to the CallbackTask.
            AppDependencies.instance.getSyncManager().appUpdate.observe(activity,
                    new CallbackTask(installerPackageName, activity, 2));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same throwable is rethrown. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
