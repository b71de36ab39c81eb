package unnamed

import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ActivityPermissionCollector(
    val flow: Flow<PermissionRequest>,
    val activity: RemotePresentationHomeActivity
) {
    suspend fun run() {
        // A new request cancels the one still being handled; the cancellation reaches the catch
        // below, which resets requestState.
        flow.collectLatest { handler.emit(it) }
    }

    val handler = PermissionRequestHandler(activity = activity)

    class PermissionRequestHandler(val activity: RemotePresentationHomeActivity) {

        suspend fun emit(value: PermissionRequest) {
            // Logging
            if (AppDebug.enabled) {
                // Logging failures must never stop a request from being handled.
                try {
                    AppGlobals.analytics.logDebug(
                        tag = "${activity::class.java.simpleName}:${System.identityHashCode(activity)}",
                        msg = "avPermissionRequestFlow() called with: request = [${value}]"
                    )
                } catch (e: Exception) {
                    // Logging failures are ignored
                }
            }

            try {
                // Marks a request in progress; Nothing leaves the flag unchanged but still clears
                // it at the end.
                if (value != PermissionRequest.Nothing) {
                    activity.requestState.value = true
                }

                when (value) {
                    PermissionRequest.Nothing -> Unit

                    PermissionRequest.Mic -> {
                        val updatedPermission = PermissionHandler.checkPermissions(
                            activity,
                            PermissionHandler.PermissionType.Mic
                        ).first()
                        activity.permissionHelper.updateMicPermissionGrantedCheckResult(
                            updatedPermission
                        )
                    }

                    PermissionRequest.Cam -> {
                        val updatedPermission = PermissionHandler.checkPermissions(
                            activity,
                            PermissionHandler.PermissionType.Mic,
                            PermissionHandler.PermissionType.Camera
                        )
                        activity.permissionHelper.updateCamPermissionRequestResult(
                            Pair(updatedPermission[0], updatedPermission[1])
                        )
                    }

                    is PermissionRequest.Alert -> {
                        val dialogBuilder = AlertDialogBuilderFactory.create(activity)
                        // The message is optional, but the title is always set.
                        value.message?.let(dialogBuilder::setMessage)
                        dialogBuilder.setTitle(value.title)
                        // The dialog is made non-cancelable before the code waits for one of the
                        // two choices.
                        dialogBuilder.setCancelable(false)

                        val choice = dialogBuilder.waitForChoice(
                            value.positive,
                            value.negative
                        )
                        activity.permissionHelper.updateAlertResult(choice)
                    }

                    PermissionRequest.RequestCam -> {
                        val granted = AvPermissionPrompt.requestCam(activity)
                        activity.permissionHelper.updateCamRequestResult(granted)
                    }

                    PermissionRequest.RequestMic -> {
                        val granted = AvPermissionPrompt.requestMic(activity)
                        activity.permissionHelper.updateMicRequestResult(granted)
                    }

                    PermissionRequest.RequestMicAndCam -> {
                        val result = AvPermissionPrompt.requestPermissions(
                            activity,
                            AvPermissionPrompt.Type.MicAndCam
                        )
                        activity.permissionHelper.updateMicAndCamRequestResult(result)
                    }

                    else -> Unit
                }
            } catch (error: Throwable) {
                // Failure or cancellation clears the flag before rethrowing, so it never stays
                // true.
                activity.requestState.value = false
                throw error
            }

            activity.requestState.value = false
        }
    }
}
