/*
 * Restores the microphone and camera state from a previous talk once two readiness flags are both
 * set. Callers set isZConfConnected and isTalkAccessRequestsFetched, then call
 * checkAndRestoreState2. When both flags are true, it marks loaders in progress on the
 * DeviceStateHolder, waits one second in the injected scope, and then handles each device that was
 * enabled before and is still permitted. The previous state arrives through the assisted factory,
 * and once isStateRestored is set, later calls return early.
 */
package com.zoho.showtime.viewer.remote.session

import android.content.Context
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActiveState
import unnamed.AppGlobals
import unnamed.DebugFlags
import unnamed.DeviceStateHolder
import unnamed.LoaderState
import unnamed.MuteAction
import unnamed.PermissionHandler
import unnamed.RemoteSessionData

class MicAndCamStateRestorer @AssistedInject constructor(
    private val context: Context,
    private val scope: CoroutineScope,
    private val publishStates: DeviceStateHolder,
    @Assisted private val talkState: RemoteSessionData?
) {
    /**
     * Readiness flag set from outside; restoring waits until this and isTalkAccessRequestsFetched
     * are both true.
     */
    var isZConfConnected = false
    var isTalkAccessRequestsFetched = false
    /**
     * Set when there is nothing to restore, or as soon as the restore coroutine is launched, not
     * when it finishes.
     */
    var isStateRestored = false

    @AssistedFactory
    interface Factory {
        fun create(talkState: RemoteSessionData?): MicAndCamStateRestorer
    }

    /**
     * Does nothing while either readiness flag is false and leaves isStateRestored false, so
     * callers must call again after setting the remaining flag.
     */
    fun checkAndRestoreState2() {
        if (isStateRestored) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    AppGlobals.analytics.warn(
                        "${MicAndCamStateRestorer::class.java.simpleName}:${System.identityHashCode(this)}",
                        "checkAndRestoreState() called when state already restored, ignoring."
                    )
                } catch (e: Exception) {
                    // Logging failures are ignored
                }
            }
            return
        }

        // A null previous state returns without setting isStateRestored, so every later call also
        // ends here.
        val previousTalkState = this.talkState ?: return

        // With neither device enabled before, the instance is marked restored without touching any
        // loader.
        if (!previousTalkState.micEnabled && !previousTalkState.camEnabled) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    AppGlobals.analytics.warn(
                        "${MicAndCamStateRestorer::class.java.simpleName}:${System.identityHashCode(this)}",
                        "checkAndRestoreState() called when both mic and cam was disabled in previous talk, ignoring.."
                    )
                } catch (e: Exception) {
                    // Logging failures are ignored
                }
            }
            isStateRestored = true
        } else {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    AppGlobals.analytics.debug(
                        "${MicAndCamStateRestorer::class.java.simpleName}:${System.identityHashCode(this)}",
                        "checkAndRestoreState() called with isZConfConnected: [$isZConfConnected], isTalkAccessRequestsFetched: [$isTalkAccessRequestsFetched]"
                    )
                } catch (e: Exception) {
                    // Logging failures are ignored
                }
            }
            if (isZConfConnected && isTalkAccessRequestsFetched) {
                scope.launch {
                    if (shouldRestoreMic(previousTalkState)) {
                        publishStates.updateMicProgress2(LoaderState.InProgress)
                    }

                    if (shouldRestoreCam(previousTalkState)) {
                        publishStates.updateCameraProgress2(LoaderState.InProgress)
                    }

                    // Permissions are checked again in restoreStates after this one-second wait,
                    // not reused from the checks above.
                    delay(1000L)
                    restoreStates(previousTalkState)
                }
                // Set before the launched coroutine runs, so a second call during the one-second
                // delay is ignored.
                isStateRestored = true
            }
        }
    }

    /**
     * True only when the mic was enabled before and the first element of the mic permission check
     * result is true; the camera check below works the same way.
     */
    private fun shouldRestoreMic(previousTalkState: RemoteSessionData): Boolean {
        return previousTalkState.micEnabled &&
            PermissionHandler.checkPermissions(context, PermissionHandler.PermissionType.Mic).first()
    }

    private fun shouldRestoreCam(previousTalkState: RemoteSessionData): Boolean {
        return previousTalkState.camEnabled &&
            PermissionHandler.checkPermissions(context, PermissionHandler.PermissionType.Camera).first()
    }

    private fun restoreStates(previousTalkState: RemoteSessionData) {
        if (DebugFlags.isLoggingEnabled) {
            try {
                AppGlobals.analytics.debug(
                    "${MicAndCamStateRestorer::class.java.simpleName}:${System.identityHashCode(this)}",
                    "restoreStates() called"
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }
        if (shouldRestoreMic(previousTalkState)) {
            // Only a UserMuted mic state leads to onMicStateUpdateFailed2 with Unmute; any other
            // state logs a warning and finishes the loader set in checkAndRestoreState2.
            if (publishStates.exposedMicState.value is ActiveState.UserMuted) {
                publishStates.onMicStateUpdateFailed2(MuteAction.Unmute)
            } else {
                if (DebugFlags.isLoggingEnabled) {
                    try {
                        AppGlobals.analytics.warn(
                            "${MicAndCamStateRestorer::class.java.simpleName}:${System.identityHashCode(this)}",
                            "restoreStates(): Can't unmute  mic with current access state. So stopping loader."
                        )
                    } catch (e: Exception) {
                        // Logging failures are ignored
                    }
                }
                publishStates.updateMicProgress2(LoaderState.Finished)
            }
        }

        if (shouldRestoreCam(previousTalkState)) {
            // Mirrors the mic branch, using the camera state and camera loader.
            if (publishStates.exposedCameraState.value is ActiveState.UserMuted) {
                publishStates.onCameraStateUpdateFailed2(MuteAction.Unmute)
            } else {
                if (DebugFlags.isLoggingEnabled) {
                    try {
                        AppGlobals.analytics.warn(
                            "${MicAndCamStateRestorer::class.java.simpleName}:${System.identityHashCode(this)}",
                            "restoreStates(): Can't unmute  cam with current access state. So stopping loader."
                        )
                    } catch (e: Exception) {
                        // Logging failures are ignored
                    }
                }
                publishStates.updateCameraProgress2(LoaderState.Finished)
            }
        }
    }
}
