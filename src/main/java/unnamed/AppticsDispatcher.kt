package unnamed

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.zoho.apptics.appupdates.AppticsInAppUpdates

/**
 * Follows a flexible update that the Play Store downloads in the background: once it is
 * downloaded, it is installed (CompleteUpdateAction), and the listener is removed when the update
 * ends.
 */
object AppticsDispatcher : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> AppticsInAppUpdates.completeUpdateAction.onComplete()
            InstallStatus.INSTALLED, InstallStatus.FAILED, InstallStatus.CANCELED ->
                AppticsInAppUpdates.instance.appUpdateManager.unregisterListener(this)
            else -> {}
        }
    }
}
