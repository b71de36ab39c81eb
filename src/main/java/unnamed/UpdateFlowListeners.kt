package unnamed

import android.app.Activity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.zoho.apptics.appupdates.AppticsInAppUpdates

// The Play Store's in-app update flows that the update prompts start. Their results come back to
// AppUpdateActivityCallbacks: request 500 for the immediate flow, 501 for the flexible one.

/** The immediate flow of a manager made for the activity, when the Play Store offers the update. */
class UpdateInfoListener(
    private val manager: AppUpdateManager,
    private val activity: Activity,
    private val kind: Int
) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        val availability = info.updateAvailability()
        if ((availability == UpdateAvailability.UPDATE_AVAILABLE ||
                availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) &&
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 500)
        }
        AppticsInAppUpdates.instance.invokeListener()
    }
}

/** The flexible flow (the update downloads while the app runs); a downloaded update is installed. */
class UpdateCheckListener(private val activity: Activity, private val kind: Int) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        val updates = AppticsInAppUpdates.instance
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            updates.appUpdateManager.registerListener(AppticsInAppUpdates.dispatcher)
            updates.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 501)
        }
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            updates.appUpdateManager.completeUpdate()
        }
        updates.invokeListener()
    }
}

/** A forced update: the immediate flow when the Play Store allows it, else the update alert. */
class UpdateStartListener(
    private val activity: androidx.appcompat.app.AppCompatActivity,
    private val updateData: AppUpdateAlertData
) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        val updates = AppticsInAppUpdates.instance
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            updates.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 500)
            updates.invokeListener()
        } else {
            updates.showUpdateAlert(activity, updateData)
        }
    }
}
