/*
 * Holds the live state of the microphone, camera and screen share, plus the media access request,
 * as ten state flows that observers collect. Each device has three flows: an active or sharing
 * state, a progress value, and a fallback mute action recorded when a state change fails. Each
 * update method optionally logs through analytics and then writes its one flow. resetAll writes
 * all ten back to their starting values. The second-name and set* methods only delegate to those
 * update methods, so every write passes through them.
 */
package unnamed;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

public final class DeviceStateHolder {
    /**
     * The flows are declared raw, so the kind of value each carries is fixed only by its
     * initializer and by the typed method that writes it. Mic and camera both start Inactive.
     */
    public final MutableStateFlow micState = (MutableStateFlow) StateFlowKt.MutableStateFlow(ActiveState.Inactive.INSTANCE);
    public final MutableStateFlow cameraState = (MutableStateFlow) StateFlowKt.MutableStateFlow(ActiveState.Inactive.INSTANCE);
    /**
     * Media access starts Pending, and resetAll returns it to Pending.
     */
    public final MutableStateFlow mediaAccessState = (MutableStateFlow) StateFlowKt.MutableStateFlow(AccessRequestState.Pending.INSTANCE);
    public final MutableStateFlow screenShareState = (MutableStateFlow) StateFlowKt.MutableStateFlow(ScreenShareState.Idle.INSTANCE);

    /**
     * Progress flows start at Finished, the same value resetAll restores.
     */
    public final MutableStateFlow micProgress = (MutableStateFlow) StateFlowKt.MutableStateFlow(ProgressState.Finished);
    public final MutableStateFlow cameraProgress = (MutableStateFlow) StateFlowKt.MutableStateFlow(ProgressState.Finished);
    public final MutableStateFlow screenShareProgress = (MutableStateFlow) StateFlowKt.MutableStateFlow(ProgressState.Finished);

    /**
     * Fallback flows start at None and change only when a failure method, or one of its aliases,
     * records a MuteAction.
     */
    public final MutableStateFlow micFallbackState = (MutableStateFlow) StateFlowKt.MutableStateFlow(MuteAction.None);
    public final MutableStateFlow cameraFallbackState = (MutableStateFlow) StateFlowKt.MutableStateFlow(MuteAction.None);
    public final MutableStateFlow screenShareFallbackState = (MutableStateFlow) StateFlowKt.MutableStateFlow(MuteAction.None);

    // Exposed references to the same flow instances as above
    public final MutableStateFlow exposedMicState = micState;
    public final MutableStateFlow exposedCameraState = cameraState;
    public final MutableStateFlow exposedMediaAccessState = mediaAccessState;
    public final MutableStateFlow exposedScreenShareState = screenShareState;
    public final MutableStateFlow exposedMicProgress = micProgress;
    public final MutableStateFlow exposedCameraProgress = cameraProgress;
    public final MutableStateFlow exposedScreenShareProgress = screenShareProgress;
    public final MutableStateFlow exposedMicFallbackState = micFallbackState;
    public final MutableStateFlow exposedCameraFallbackState = cameraFallbackState;
    public final MutableStateFlow exposedScreenShareFallbackState = screenShareFallbackState;

    /**
     * Writes the same ten values as the field initializers. A StateFlow skips a value equal to its
     * current one, so collectors are notified only for flows that had changed. Any new flow field
     * must be reset here too, or it keeps its old value across a reset.
     */
    public final void resetAll() {
        // Logging runs only when DebugFlags.enabled is set. Any exception from analytics is
        // swallowed, so a failing logger never stops the writes that follow. The same guard
        // repeats in every update method.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                // The tag is the simple class name plus the identity hash, for example
                // DeviceStateHolder:1234, so logs from two holder instances can be told apart.
                analytics.logDebug(getClass().getSimpleName() + ":" + System.identityHashCode(this), "init() called");
            } catch (Exception ignored) {

            }
        }
        micState.setValue(ActiveState.Inactive.INSTANCE);
        cameraState.setValue(ActiveState.Inactive.INSTANCE);
        mediaAccessState.setValue(AccessRequestState.Pending.INSTANCE);
        screenShareState.setValue(ScreenShareState.Idle.INSTANCE);
        micProgress.setValue(ProgressState.Finished);
        cameraProgress.setValue(ProgressState.Finished);
        screenShareProgress.setValue(ProgressState.Finished);
        micFallbackState.setValue(MuteAction.None);
        cameraFallbackState.setValue(MuteAction.None);
        screenShareFallbackState.setValue(MuteAction.None);
    }

    /**
     * Records the mute action to fall back to after a camera state change failed. It leaves
     * cameraState itself untouched, so the reported state and the fallback live in separate flows.
     */
    public final void onCameraStateUpdateFailed(MuteAction cameraFallbackState) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                analytics.logDebug(getClass().getSimpleName() + ":" + System.identityHashCode(this), "onCameraStateUpdateFailed() called with: cameraFallbackState = [" + cameraFallbackState + "]");
            } catch (Exception ignored) {

            }
        }
        // this. selects the field, which the parameter of the same name shadows.
        this.cameraFallbackState.setValue(cameraFallbackState);
    }

    /**
     * Same pattern as the camera failure method, but it writes only micFallbackState.
     */
    public final void onMicStateUpdateFailed(MuteAction micFallbackState) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                analytics.logDebug(getClass().getSimpleName() + ":" + System.identityHashCode(this), "onMicStateUpdateFailed() called with: micFallbackState = [" + micFallbackState + "]");
            } catch (Exception ignored) {

            }
        }
        this.micFallbackState.setValue(micFallbackState);
    }

    public final void onScreenShareStateUpdateFailed(MuteAction screenShareFallbackState) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                analytics.logDebug(getClass().getSimpleName() + ":" + System.identityHashCode(this), "onScreenShareStateUpdateFailed() called with: screenShareFallbackState = [" + screenShareFallbackState + "]");
            } catch (Exception ignored) {

            }
        }
        this.screenShareFallbackState.setValue(screenShareFallbackState);
    }

    /**
     * Accepts any ProgressState in any order. It does not consult cameraState, so progress and
     * state can disagree until both are updated.
     */
    public final void updateCameraProgress(ProgressState cameraProgress) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                analytics.logDebug(getClass().getSimpleName() + ":" + System.identityHashCode(this), "updateCameraProgress() called with: cameraProgress = [" + cameraProgress + "]");
            } catch (Exception ignored) {

            }
        }
        this.cameraProgress.setValue(cameraProgress);
    }

    public final void updateCameraState(@NotNull ActiveState cameraState) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                analytics.logDebug(getClass().getSimpleName() + ":" + System.identityHashCode(this), "updateCameraState() called with: cameraState = [" + cameraState + "]");
            } catch (Exception ignored) {

            }
        }
        // DeviceStateHolder.this is the same object as this here; the qualifier reaches the field
        // that the parameter shadows.
        DeviceStateHolder.this.cameraState.setValue(cameraState);
    }

    public final void updateMediaAccessState(@NotNull AccessRequestState mediaAccessState) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                analytics.logDebug(getClass().getSimpleName() + ":" + System.identityHashCode(this), "updateMediaAccessState() called with: mediaAccessState = [" + mediaAccessState + "]");
            } catch (Exception ignored) {

            }
        }

        // Unlike every other update, this one calls DebugFlags.resetFlags() after logging and
        // before publishing the new value. Whatever that call changes is therefore done before the
        // flow holds the new access state.
        DebugFlags.resetFlags();
        this.mediaAccessState.setValue(mediaAccessState);
    }

    public final void updateMicProgress(ProgressState micProgress) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                analytics.logDebug(getClass().getSimpleName() + ":" + System.identityHashCode(this), "updateMicProgress() called with: micProgress = [" + micProgress + "]");
            } catch (Exception ignored) {

            }
        }
        this.micProgress.setValue(micProgress);
    }

    /**
     * Writes only micState; micProgress and micFallbackState keep their values and must be updated
     * by their own methods.
     */
    public final void updateMicState(@NotNull ActiveState micState) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                analytics.logDebug(getClass().getSimpleName() + ":" + System.identityHashCode(this), "updateMicState() called with: micState = [" + micState + "]");
            } catch (Exception ignored) {

            }
        }
        this.micState.setValue(micState);
    }

    public final void updateScreenShareProgress(ProgressState screenShareProgress) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                analytics.logDebug(getClass().getSimpleName() + ":" + System.identityHashCode(this), "updateScreenShareProgress() called with: screenShareProgress = [" + screenShareProgress + "]");
            } catch (Exception ignored) {

            }
        }
        this.screenShareProgress.setValue(screenShareProgress);
    }

    /**
     * Writes only screenShareState; screenShareProgress and screenShareFallbackState are left as
     * they are.
     */
    public final void updateScreenShareState(@NotNull ScreenShareState screenShareState) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                analytics.logDebug(getClass().getSimpleName() + ":" + System.identityHashCode(this), "updateScreenShareState() called with: screenShareState = [" + screenShareState + "]");
            } catch (Exception ignored) {

            }
        }
        this.screenShareState.setValue(screenShareState);
    }

    /*
     * The callers in other files know these updates under other names; each name is kept.
     */
    public final void updateMicState2(ActiveState micState) {
        // Delegates instead of writing the flow, so logging and the write stay in one place for
        // each flow.
        updateMicState(micState);
    }

    public final void updateCameraState2(ActiveState cameraState) {
        updateCameraState(cameraState);
    }

    public final void updateMediaAccessState2(AccessRequestState mediaAccessState) {
        updateMediaAccessState(mediaAccessState);
    }

    public final void updateScreenShareState2(ScreenShareState screenShareState) {
        updateScreenShareState(screenShareState);
    }

    public final void updateMicProgress2(ProgressState micProgress) {
        updateMicProgress(micProgress);
    }

    public final void updateCameraProgress2(ProgressState cameraProgress) {
        updateCameraProgress(cameraProgress);
    }

    public final void onMicStateUpdateFailed2(MuteAction micFallbackState) {
        onMicStateUpdateFailed(micFallbackState);
    }

    public final void onCameraStateUpdateFailed2(MuteAction cameraFallbackState) {
        onCameraStateUpdateFailed(cameraFallbackState);
    }

    /**
     * Routes through onMicStateUpdateFailed, so the debug log names that method rather than this
     * one.
     */
    public final void setMicFallbackState(MuteAction micFallbackState) {
        onMicStateUpdateFailed(micFallbackState);
    }

    /**
     * Same as onCameraStateUpdateFailed2; both end in one write to cameraFallbackState.
     */
    public final void setCameraFallbackState(MuteAction cameraFallbackState) {
        onCameraStateUpdateFailed(cameraFallbackState);
    }

    public final void setScreenShareFallbackState(MuteAction screenShareFallbackState) {
        onScreenShareStateUpdateFailed(screenShareFallbackState);
    }

    /**
     * Despite its general name, this writes only screenShareFallbackState, exactly as
     * setScreenShareFallbackState does.
     */
    public final void setMuteAction(MuteAction screenShareFallbackState) {
        onScreenShareStateUpdateFailed(screenShareFallbackState);
    }
}
