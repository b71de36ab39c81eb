/*
 * Connects suspending callers with a UI that shows screen-share prompts. A request publishes a
 * DialogState through stateFlow, then suspends until the UI writes an answer into intentResult or
 * alertState. getScreenShareIntent waits for a non-null ActivityResult, and isAlertGranted waits
 * for a non-null Boolean. Each request clears its answer slot and returns to DismissedState in
 * finally, whether it was answered, failed or cancelled. A value written while no request is
 * waiting stays in its flow and answers the next request at once.
 */
package unnamed
import unnamed.ActivityResultHelper.ActivityResult

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ScreenSharePermissionHelper {

    /**
     * Starts dismissed; outside code only observes it read-only through stateFlow.
     */
    private val intentState = MutableStateFlow<DialogState>(DialogState.DismissedState)
    /**
     * Null means no answer yet, and filterNotNull skips it, so only a true or false written by the
     * UI resumes isAlertGranted.
     */
    internal val alertState = MutableStateFlow<Boolean?>(null)
    internal val intentResult = MutableStateFlow<ActivityResult?>(null)

    val stateFlow: StateFlow<DialogState> = intentState

    suspend fun getScreenShareIntent(): ActivityResult {
        if (LogConfig.enabled) {
            try {
                analytics.logDebug(
                    "${ScreenSharePermissionHelper::class.java.simpleName}:${System.identityHashCode(this)}",
                    "getScreenShareIntent() called"
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }
        return try {
            // The state is published before suspending so that whoever collects stateFlow can
            // react and supply the result being awaited.
            intentState.value = DialogState.HiddenState
            intentResult.filterNotNull().first()
        } finally {
            // Clearing in finally also runs on cancellation, so the next call waits for a fresh
            // result instead of getting this one back.
            intentResult.value = null
            resetRequest()
        }
    }

    suspend fun isAlertGranted(
        @StringRes message: Int,
        @StringRes title: Int?,
        @StringRes positiveText: Int,
        @StringRes negativeText: Int?
    ): Boolean {
        if (LogConfig.enabled) {
            try {
                analytics.logDebug(
                    "${ScreenSharePermissionHelper::class.java.simpleName}:${System.identityHashCode(this)}",
                    "isAlertGranted() called with: message = [$message], title = [$title], positiveText = [$positiveText], negativeText = [$negativeText]"
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }
        return try {
            intentState.value = DialogState.AlertDialogState(
                title = title,
                message = message,
                positiveText = positiveText,
                negativeText = negativeText
            )
            // Suspends until the UI writes true or false.
            alertState.filterNotNull().first()
        } finally {
            alertState.value = null
            resetRequest()
        }
    }

    /**
     * Both request methods call this from finally, and outside code may call it directly to drop
     * the shown state.
     */
    fun resetRequest() {
        if (LogConfig.enabled) {
            try {
                analytics.logError(
                    "${ScreenSharePermissionHelper::class.java.simpleName}:${System.identityHashCode(this)}",
                    "resetRequest() called"
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }
        intentState.value = DialogState.DismissedState
    }

    /**
     * Covers three cases; AlertDialogState carries string resource ids, with title and
     * negativeText allowed to be null.
     */
    sealed interface DialogState {
        data object HiddenState : DialogState
        data object DismissedState : DialogState
        data class AlertDialogState(
            @StringRes val title: Int?,
            @StringRes val message: Int,
            @StringRes val positiveText: Int,
            @StringRes val negativeText: Int?
        ) : DialogState
    }
}
