/*
 * Turns a stream of permission-related RequestState values into work on one
 * RemotePresentationHomeActivity. run() collects the flow and passes each value to a
 * PermissionRequestHandler. The handler checks or requests mic and camera permissions, or shows a
 * blocking alert, and reports the outcome to the activity's permissionHelper. While a non-Idle
 * value is being handled, the activity's requestState flag is true, and it goes back to false on
 * both normal and failing exit. Because collection uses collectLatest, a new value cancels the
 * handling of an older one that is still in progress.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ActivityPermissionCollector(
    val flow: Flow<RequestState>,
    val activity: RemotePresentationHomeActivity
) {
    /**
     * Suspends for as long as the flow is active, so call it from a coroutine tied to the
     * activity's lifetime. A new value cancels the emit still running for the previous one, so a
     * cancelled request never reaches its update call on permissionHelper.
     */
    suspend fun run() {
        flow.collectLatest { handler.emit(it) }
    }

    /**
     * Created once per collector, so every value from the flow goes through the same handler and
     * activity.
     */
    val handler = PermissionRequestHandler(activity = activity)

    class PermissionRequestHandler(val activity: RemotePresentationHomeActivity) {

        suspend fun emit(value: RequestState) {
            // Logging
            if (DebugFlags.enabled) {
                // Tags the log with the activity class and its identity hash, so messages from
                // separate instances of the same activity can be told apart.
                try {
                    AppGlobals.analytics.logDebug(
                        "${activity::class.java.simpleName}:${System.identityHashCode(activity)}",
                        "avPermissionRequestFlow() called with: request = [${value}]"
                    )
                } catch (e: Exception) {
                    // Logging failures are ignored
                }
            }

            try {
                // Marks a request in progress; Idle leaves the flag unchanged but still clears
                // it at the end.
                if (value != RequestState.Idle) {
                    activity.requestState.value = true
                }

                when (value) {
                    RequestState.Idle -> Unit

                    RequestState.CheckMic -> {
                        // Only the mic is passed in, so the first result is the only one needed.
                        val updatedPermission = PermissionHandler.checkPermissions(
                            activity,
                            PermissionHandler.PermissionType.Mic
                        ).first()
                        activity.permissionHelper.updateMicPermissionGrantedCheckResult(
                            updatedPermission
                        )
                    }

                    RequestState.CheckMicAndCamera -> {
                        val updatedPermission = PermissionHandler.checkPermissions(
                            activity,
                            PermissionHandler.PermissionType.Mic,
                            PermissionHandler.PermissionType.Camera
                        )
                        // The pair is built from the first two results of a call that was given
                        // Mic and then Camera.
                        activity.permissionHelper.updateMicAndCameraPermissionGrantedCheckResult(
                            Pair(updatedPermission[0], updatedPermission[1])
                        )
                    }

                    is RequestState.ShowAlert -> {
                        val dialogBuilder = AlertDialog.Builder(activity)
                        // The title is optional, but the message is always set.
                        dialogBuilder.setMessage(value.message)
                        value.title?.let(dialogBuilder::setTitle)
                        // Non-cancelable, so back presses and outside taps do not dismiss it and
                        // the user has to pick one of the buttons.
                        dialogBuilder.setCancelable(false)

                        // The handler waits here for the user's answer, and the choice is then
                        // forwarded to the permission helper.
                        val choice = dialogBuilder.waitForConfirmation(
                            value.positiveText,
                            value.negativeText
                        )
                        activity.permissionHelper.updateAlertDialogResult(choice)
                    }

                    RequestState.RequestCam -> {
                        val granted = MediaPermissionDialog.getCameraPermission(activity)
                        activity.permissionHelper.updateCamPermissionRequestResult(granted)
                    }

                    RequestState.RequestMic -> {
                        val granted = MediaPermissionDialog.getMicPermission(activity)
                        activity.permissionHelper.updateMicPermissionRequestResult(granted)
                    }

                    RequestState.RequestMicAndCamera -> {
                        val result = MediaPermissionDialog.requestPermissionResult(
                            activity,
                            MediaPermissionDialog.PermissionRequest.MicAndCam
                        )
                        activity.permissionHelper.updateMicAndCameraPermissionRequestResult(result)
                    }

                    else -> Unit
                }
            } catch (error: Throwable) {
                // Catches Throwable, which includes the cancellation from collectLatest, so the
                // in-progress flag is cleared on every abnormal exit before the error is rethrown
                // unchanged.
                activity.requestState.value = false
                throw error
            }

            // Clears the flag after success, including for Idle, which never set it.
            activity.requestState.value = false
        }
    }
}
