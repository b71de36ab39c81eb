/*
 * Turns each dialog state from the permission flow into UI on the activity and writes the user's
 * answer back into the helper. An alert state shows a dialog and stores the confirmation result in
 * alertState, while the hidden state launches the system screen-capture request and stores the
 * fetched result in intentResult. Because collectLatest is used, a newer state cancels handling of
 * the previous one, so a dialog or capture request still awaiting the user is abandoned and its
 * result is not written.
 */
package unnamed

import android.media.projection.MediaProjectionManager
import androidx.core.content.ContextCompat
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import unnamed.ScreenSharePermissionHelper.DialogState

internal suspend fun collectPermissionRequests(
    activity: RemotePresentationHomeActivity,
    helper: ScreenSharePermissionHelper,
    requests: Flow<DialogState>
) {
    requests.collectLatest { state ->
        if (DebugFlags.enabled) {
            // Logging failures are caught here so a broken log call does not stop the state from
            // being handled.
            try {
                AppGlobals.analytics.logDebug(
                    "${activity.javaClass.simpleName}:${System.identityHashCode(activity)}",
                    "permissionRequestFlow() called with: request = [$state]"
                )
            } catch (e: Exception) { }
        }
        when (state) {
            // Nothing is shown for this state; the collector simply waits for the next one.
            DialogState.DismissedState -> { }
            is DialogState.AlertDialogState -> {
                val builder = ViewerSessionManager.INSTANCE.createAlertDialogBuilder(activity)
                val title = state.title
                if (title != null) {
                    builder.setTitle(title)
                }
                builder.setMessage(state.message)
                // Not cancelable, so the back button and taps outside cannot close the dialog.
                builder.setCancelable(false)
                val result = builder.waitForConfirmation(state.positiveText, state.negativeText)
                if (DebugFlags.enabled) {
                    try {
                        AppGlobals.analytics.logDebug(
                            "${ScreenSharePermissionHelper::class.java.simpleName}:${System
                                .identityHashCode(helper)}",
                            "updateAlertDialogResult() called with: isGranted = [$result]"
                        )
                    } catch (e: Exception) { }
                }
                helper.alertState.value = result
            }
            DialogState.HiddenState -> {
                // The !! makes a missing media projection service throw, which ends this
                // collection.
                val mediaProjectionManager = ContextCompat.getSystemService(
                    activity,
                    MediaProjectionManager::class.java
                )!!
                val intent = mediaProjectionManager.createScreenCaptureIntent()
                // 321 is the request code of the screen capture intent
                val fetcher = withContext(Dispatchers.Main) {
                    // Runs on the main dispatcher because it launches an activity from the
                    // activity.
                    ActivityResultFetcher.fetchResult(activity, intent, 321)
                }
                if (DebugFlags.enabled) {
                    try {
                        AppGlobals.analytics.logDebug(
                            "${ScreenSharePermissionHelper::class.java.simpleName}:${System
                                .identityHashCode(helper)}",
                            "updateScreenShareRequestResult() called with: result = [$fetcher]"
                        )
                    } catch (e: Exception) { }
                }
                // The fetched result is stored as returned, with no check here for a denied
                // request.
                helper.intentResult.value = fetcher
            }
        }
    }
}
