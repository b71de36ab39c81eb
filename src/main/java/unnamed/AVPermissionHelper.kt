/*
 * Lets suspend code ask the screen for mic and camera permission checks, permission requests and
 * yes/no alerts, and then wait for the answer. Each asking method logs, writes a RequestState into
 * requestState, and suspends until the result flow for that kind becomes non-null. The screen
 * collects requestStateCopy, does the work, and hands the answer back through the matching update
 * method. In its finally block, each asking method clears its result flow to null and calls
 * resetRequest. This means the next call starts from Idle and waits for a fresh answer, even when
 * the waiting coroutine was cancelled.
 */
package unnamed

import androidx.annotation.StringRes
import com.zoho.showtime.viewer.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import unnamed.MediaPermissionDialog.PermissionResult

class AVPermissionHelper {
    /**
     * Holds one pending request at a time, and a new asking call overwrites whatever is there. As
     * a StateFlow it drops values equal to the current one, and a slow collector sees only the
     * latest, so a brief Idle between two calls may never reach the screen.
     */
    private val requestState: MutableStateFlow<RequestState> =
        MutableStateFlow(RequestState.Idle)
    /**
     * Each result flow stays null until the screen answers, and waiters filter nulls out. A value
     * posted while nobody waits stays in the flow and is returned at once by the next call of that
     * kind.
     */
    private val micPermissionGranted: MutableStateFlow<Boolean?> =
        MutableStateFlow(null)
    private val micAndCameraGranted: MutableStateFlow<Pair<Boolean, Boolean>?> =
        MutableStateFlow(null)

    /**
     * Answer to the current ShowAlert. isAlertGranted also writes false here itself to end an
     * alert that is still open.
     */
    private val alertDialogResult: MutableStateFlow<Boolean?> =
        MutableStateFlow(null)
    private val micPermissionRequestResult: MutableStateFlow<Boolean?> =
        MutableStateFlow(null)
    private val camPermissionRequestResult: MutableStateFlow<Boolean?> =
        MutableStateFlow(null)
    private val micAndCameraRequestResult: MutableStateFlow<PermissionResult?> =
        MutableStateFlow(null)

     /**
      * Same flow object as requestState, not a snapshot. The screen collects the live state, and
      * any value it assigns replaces the pending request without waking a waiter.
      */
     val requestStateCopy: MutableStateFlow<RequestState> = requestState

    /**
     * Puts the state back to Idle without touching any result flow. Every asking method calls it
     * from its finally block. It logs at error level, unlike the other methods.
     */
    fun resetRequest() {
        // The identity hash in the tag tells instances apart in the log, and an exception from the
        // logger is swallowed so the state change still happens.
        if (LogConfig.isEnabled) {
            try {
                analytics.logError(
                    "${AVPermissionHelper::class.java.simpleName}:${System.identityHashCode(this)}",
                    "resetRequest() called"
                )
            } catch (e: Exception) {
                // logging failures are ignored
            }
        }
        requestState.value = RequestState.Idle
    }

    suspend fun hasMicPermission(): Boolean {
        if (LogConfig.isEnabled) {
            try {
                analytics.logDebug(
                    "${AVPermissionHelper::class.java.simpleName}:${System.identityHashCode(this)}",
                    "hasMicPermission() called"
                )
            } catch (e: Exception) {
                // logging failures are ignored
            }
        }
        // Waits for updateMicPermissionGrantedCheckResult. Two callers at once wait on the same
        // flow, so one answer can resume both before either finally clears it.
        return try {
            requestState.value = RequestState.CheckMic
            micPermissionGranted.filterNotNull().first()
        } finally {
            micPermissionGranted.value = null
            resetRequest()
        }
    }

    suspend fun requestMicPermission(): Boolean {
        if (LogConfig.isEnabled) {
            try {
                analytics.logDebug(
                    "${AVPermissionHelper::class.java.simpleName}:${System.identityHashCode(this)}",
                    "requestMicPermission() called"
                )
            } catch (e: Exception) {
                // logging failures are ignored
            }
        }
        // Resumes when updateMicPermissionRequestResult posts. The finally runs on cancellation
        // too, so an abandoned request still returns the screen to Idle.
        return try {
            requestState.value = RequestState.RequestMic
            micPermissionRequestResult.filterNotNull().first()
        } finally {
            micPermissionRequestResult.value = null
            this.resetRequest()
        }
    }

    suspend fun requestCamPermission(): Boolean {
        if (LogConfig.isEnabled) {
            try {
                analytics.logDebug(
                    "${AVPermissionHelper::class.java.simpleName}:${System.identityHashCode(this)}",
                    "requestCamPermission() called"
                )
            } catch (e: Exception) {
                // logging failures are ignored
            }
        }
        return try {
            requestState.value = RequestState.RequestCam
            camPermissionRequestResult.filterNotNull().first()
        } finally {
            camPermissionRequestResult.value = null
            this.resetRequest()
        }
    }

    suspend fun hasMicAndCameraPermission(): Pair<Boolean, Boolean> {
        if (LogConfig.isEnabled) {
            try {
                analytics.logDebug(
                    "${AVPermissionHelper::class.java.simpleName}:${System.identityHashCode(this)}",
                    "hasMicAndCameraPermission() called"
                )
            } catch (e: Exception) {
                // logging failures are ignored
            }
        }
        return try {
            requestState.value = RequestState.CheckMicAndCamera
            // A null posted through updateMicAndCameraPermissionGrantedCheckResult is skipped
            // here, so the call keeps waiting until a pair arrives.
            micAndCameraGranted.filterNotNull().first()
        } finally {
            micAndCameraGranted.value = null
            this.resetRequest()
        }
    }

     suspend fun requestMicAndCameraPermission(): PermissionResult {
        if (LogConfig.isEnabled) {
            try {
                analytics.logDebug(
                    "${AVPermissionHelper::class.java.simpleName}:${System.identityHashCode(this)}",
                    "requestMicAndCameraPermission() called"
                )
            } catch (e: Exception) {
                // logging failures are ignored
            }
        }
        return try {
            requestState.value = RequestState.RequestMicAndCamera
            // Resumes with the PermissionResult passed to
            // updateMicAndCameraPermissionRequestResult.
            micAndCameraRequestResult.filterNotNull().first()
        } finally {
            micAndCameraRequestResult.value = null
            resetRequest()
        }
    }

    /**
     * Shows an alert built from string resources and returns the Boolean posted through
     * updateAlertDialogResult. title and negativeText may be null, and the defaults are the
     * exit-presentation yes and no strings.
     */
    suspend fun isAlertGranted(
        @StringRes message: Int,
        @StringRes title: Int? = null,
        @StringRes positiveText: Int = R.string.exit_presentation_confirmation_yes,
        @StringRes negativeText: Int? = R.string.exit_presentation_confirmation_no,
    ): Boolean {
        if (LogConfig.isEnabled) {
            try {
                analytics.logDebug(
                    "${AVPermissionHelper::class.java.simpleName}:${System.identityHashCode(this)}",
                    "isAlertGranted() called with: message = [$message], title = [$title], positiveText = [$positiveText], negativeText = [$negativeText]"
                )
            } catch (e: Exception) {
                // logging failures are ignored
            }
        }
        return try {
            // An alert is already pending: dismiss it and wait until its request has been cleared
            if (requestState.value is RequestState.ShowAlert && alertDialogResult.value == null) {
                // Writing false resumes the earlier caller with false, and its finally sets the
                // flow back to null, which releases the wait below. For example, with alert A open
                // when B arrives: A returns false, A clears the flow and resets to Idle, then B
                // passes the wait and posts its own ShowAlert.
                alertDialogResult.value = false
                alertDialogResult.first { it == null }
                alertDialogResult.value = null
            }
            // ShowAlert is a data class, so an alert with the same four texts as the current state
            // is equal to it and is not emitted again.
            requestState.value = RequestState.ShowAlert(title, message, positiveText, negativeText)
            alertDialogResult.filterNotNull().first()
        } finally {
            alertDialogResult.value = null
            resetRequest()
        }
    }

    /**
     * The screen calls this with the outcome of RequestCam. It only sets the flow, and the waiting
     * call clears it.
     */
    fun updateCamPermissionRequestResult(isGranted: Boolean) {
        if (LogConfig.isEnabled) {
            try {
                analytics.logDebug(
                    "${AVPermissionHelper::class.java.simpleName}:${System.identityHashCode(this)}",
                    "updateCamPermissionRequestResult() called with: isGranted = [$isGranted]"
                )
            } catch (e: Exception) {
                // logging failures are ignored
            }
        }
        camPermissionRequestResult.value = isGranted
    }

    fun updateMicPermissionRequestResult(isGranted: Boolean) {
        if (LogConfig.isEnabled) {
            try {
                analytics.logDebug(
                    "${AVPermissionHelper::class.java.simpleName}:${System.identityHashCode(this)}",
                    "updateMicPermissionRequestResult() called with: isGranted = [$isGranted]"
                )
            } catch (e: Exception) {
                // logging failures are ignored
            }
        }
        micPermissionRequestResult.value = isGranted
    }

    /**
     * The answer for CheckMic, kept apart from the RequestMic result so a check and a request
     * never take each other's value.
     */
    fun updateMicPermissionGrantedCheckResult(isGranted: Boolean) {
        if (LogConfig.isEnabled) {
            try {
                analytics.logDebug(
                    "${AVPermissionHelper::class.java.simpleName}:${System.identityHashCode(this)}",
                    "updateMicPermissionGrantedCheckResult() called with: isGranted = [$isGranted]"
                )
            } catch (e: Exception) {
                // logging failures are ignored
            }
        }
        micPermissionGranted.value = isGranted
    }

    fun updateMicAndCameraPermissionRequestResult(result: PermissionResult) {
        if (LogConfig.isEnabled) {
            try {
                analytics.logDebug(
                    "${AVPermissionHelper::class.java.simpleName}:${System.identityHashCode(this)}",
                    "updateMicAndCameraPermissionRequestResult() called with: result = [$result]"
                )
            } catch (e: Exception) {
                // logging failures are ignored
            }
        }
        micAndCameraRequestResult.value = result
    }

    /**
     * Passing null leaves the flow empty, as the waiter's finally does, and a waiting
     * hasMicAndCameraPermission stays suspended.
     */
    fun updateMicAndCameraPermissionGrantedCheckResult(result: Pair<Boolean, Boolean>?) {
        if (LogConfig.isEnabled) {
            try {
                analytics.logDebug(
                    "${AVPermissionHelper::class.java.simpleName}:${System.identityHashCode(this)}",
                    "updateMicAndCameraPermissionGrantedCheckResult() called with: result = [$result]"
                )
            } catch (e: Exception) {
                // logging failures are ignored
            }
        }
        micAndCameraGranted.value = result
    }

    /**
     * The value posted here is what isAlertGranted returns, including to a caller that is still
     * waiting on an older alert.
     */
    fun updateAlertDialogResult(isGranted: Boolean) {
        if (LogConfig.isEnabled) {
            try {
                analytics.logDebug(
                    "${AVPermissionHelper::class.java.simpleName}:${System.identityHashCode(this)}",
                    "updateAlertDialogResult() called with: isGranted = [$isGranted]"
                )
            } catch (e: Exception) {
                // logging failures are ignored
            }
        }
        alertDialogResult.value = isGranted
    }
}

/**
 * What the conference needs from the screen: nothing, a permission check or request (mic, camera,
 * both), or an alert with its texts.
 */
sealed class RequestState {
    /**
     * The state after construction and after each finished asking call.
     */
    object Idle : RequestState()
    object CheckMic : RequestState()
    object RequestMic : RequestState()
    object RequestCam : RequestState()
    object CheckMicAndCamera : RequestState()
    object RequestMicAndCamera : RequestState()

    /**
     * title and negativeText are nullable, and isAlertGranted passes a null title unless one is
     * given.
     */
    data class ShowAlert(
        @StringRes val title: Int?,
        @StringRes val message: Int,
        @StringRes val positiveText: Int,
        @StringRes val negativeText: Int?
    ) : RequestState()
}
