package unnamed

import com.zoho.showtime.viewer.model.broadcast.SessionSettings
import com.zoho.showtime.viewer.model.broadcast.access.AccessRequest
import com.zoho.showtime.viewer.remote.session.models.AccessStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Reacts to the talk's unmute-all and mute-all settings by rewriting this attendee's mic state in
 * publishStates. It can also revoke media access and, while unmute-all is on, follow presenter mic
 * signals for this talk. All work runs in coroutines launched in scope when the object is built.
 */
class UnmuteAllHandler(
    private val scope: CoroutineScope,
    private val configuration: ZConfConfiguration,
    zConfPublisher: ZConfPublisher,
    private val publishStates: DeviceStateHolder,
    private val zConf: ZConfSessionManager,
    private val analytics: Analytics,
    private val talkId: String,
    private val sessionId: String
) {
    init {
        // Every non-null settings emission is mapped to (enableUnmuteAll, muteAll) and handled,
        // even when neither flag changed, because nothing here filters out repeats.
        talkState.talkSettingsFlow.filterNotNull().muteSettings().onEach { (isUnmuteAllEnabled, isMuteAll) ->
            val currentState = publishStates.exposedMicState.value
            log { "talkSettingsFlow: enableMic: $isUnmuteAllEnabled, muteAll: $isMuteAll, currentState: $currentState" }
            if (isUnmuteAllEnabled) {
                // This early return also skips the trainerMuted and micEnabled updates at the end
                // and leaves any presenter mic job untouched.
                if (hasCameraAccess()) {
                    logE { "Unmute all sent by trainer while attendee has camera access. Ignoring..." }
                    analytics.trackEvent("UnmuteAll-EnabledWhileCameraAccess", null)
                    return@onEach
                }
                // Both flags true: the mic is forced to PresenterMuted with a synthetic presenter
                // mic request built from empty strings and an empty list.
                if (isMuteAll) {
                    log { "Unmute all sent by trainer with mute all request, marking as trainer muted mic.." }
                    val mockMicReqData =
                        AccessStateData(
                            AccessRequest(
                                "",
                                AccessRequest.RequestedBy.Presenter,
                                "",
                                AccessRequest.RequestType.Mic,
                                sessionId,
                                talkId,
                                null
                            ),
                            emptyList()
                        )
                    publishStates.updateMicState(ActiveState.PresenterMuted(mockMicReqData))
                } else {
                    // The mic is already on. If its state came from a real request, its request id
                    // is blanked so a later mute-all treats it like an unmute-all state. The log
                    // and analytics event below run in either case.
                    if (currentState is ActiveState.PresenterMadeActive || currentState is ActiveState.Active) {
                        if (!currentState.hasEmptyRequestId()) {
                            when (currentState) {
                                is ActiveState.PresenterMadeActive -> {
                                    val previousData = currentState.accessStateData
                                    val previousRequest = previousData.accessRequest
                                    val modifiedRequest = previousRequest.copy(requestId = "")
                                    val modifiedData = previousData.copy(accessRequest = modifiedRequest)
                                    val modifiedState = ActiveState.PresenterMadeActive(modifiedData)
                                    publishStates.updateMicState(modifiedState)
                                }

                                is ActiveState.Active -> {
                                    val previousData = currentState.accessStateData
                                    val previousRequest = previousData.accessRequest
                                    val modifiedRequest = previousRequest.copy(requestId = "")
                                    val modifiedData = previousData.copy(accessRequest = modifiedRequest)
                                    val modifiedState = ActiveState.Active(modifiedData)
                                    publishStates.updateMicState(modifiedState)
                                }

                                else -> {}
                            }
                        }
                        logE { "Unmute all sent by trainer when mic is already active, ignoring.." }
                        analytics.trackEvent("UnmuteAll-EnabledWhileMicActive", null)
                    } else {
                        log { "Unmute all sent by trainer, requesting attendee to speak.." }
                        analytics.trackEvent("UnmuteAll-EnabledWhileMicInactive", null)
                        // trainerMuted and micEnabled still hold the previous emission's flags.
                        // Example: the previous settings were (true, true), so trainerMuted is
                        // true. New settings (true, false) with camera-to-all off give
                        // PresenterMadeActive. If camera-to-all is on, they give UserMuted through
                        // sendMicAccessRequest.
                        if (trainerMuted || !micEnabled) {
                            // Reads the latest settings value again rather than the pair being
                            // handled, to check enableCameraToAll.
                            if (talkState.talkSettingsFlow.value?.enableCameraToAll != true) {
                                // no camera access previous to this message
                                val mockMicReqData =
                                    AccessStateData(
                                        AccessRequest(
                                            "",
                                            AccessRequest.RequestedBy.Presenter,
                                            "",
                                            AccessRequest.RequestType.Mic,
                                            sessionId,
                                            talkId,
                                            null
                                        ),
                                        emptyList()
                                    )
                                publishStates.updateMicState(ActiveState.PresenterMadeActive(mockMicReqData))
                            } else {
                                sendMicAccessRequest()
                            }
                        } else {
                            sendMicAccessRequest()
                        }
                    }
                }
                log { "startObservingForPresenterMicAction() called" }

                // The previous collector is cancelled first, so each unmute-all emission leaves
                // exactly one job following presenter mic signals.
                presenterMicJob?.cancel()
                // Each non-null signal for this talkId marks the mic as PresenterMadeActive with
                // the signal's own data.
                presenterMicJob = talkState.micSignal
                    .connection()
                    .filterNotNull()
                    .filter { it.accessRequest.talkId == talkId }
                    .onEach { publishStates.updateMicState(ActiveState.PresenterMadeActive(it)) }
                    .launchIn(scope)

                // Nothing shown resets this flag, so mute-all handling below runs only once
                // unmute-all has been enabled at least once.
                observingPresenterMic = true
            }else {
                log { "stopObservingForPresenterMicAction() called" }
                // Turning unmute-all off always stops following presenter mic signals, before any
                // other check.
                presenterMicJob?.cancel()
                presenterMicJob = null
                if (observingPresenterMic) {
                    if (hasCameraAccess()) {
                        logE { "Mute all sent by trainer while attendee has camera access. Ignoring..." }
                        return@onEach
                    }
                    // Analytics fire only for states carrying an empty request id.
                    if ((currentState is ActiveState.Active && currentState.hasEmptyRequestId())) {
                        analytics.trackEvent("UnmuteAll-DisabledWhileMicActive", null)
                    } else if (currentState is ActiveState.UserMuted && currentState.hasEmptyRequestId()) {
                        analytics.trackEvent("UnmuteAll-DisabledWhileMicInactive", null)
                    }
                    when {
                        // an empty request id marks a state set by the presenter's unmute all
                        currentState is ActiveState.Active ||
                        currentState is ActiveState.PresenterMadeActive ||
                        currentState is ActiveState.UserMuted ||
                        currentState is ActiveState.PresenterMuted -> {
                            // The state came from a real access request. It is reset to Inactive
                            // only while media access is TrainerRevoked or Pending; otherwise it
                            // is left alone.
                            if (!currentState.hasEmptyRequestId()) {
                                when (publishStates.exposedMediaAccessState.value) {
                                    is AccessRequestState.TrainerRevoked,
                                    is AccessRequestState.Pending ->  {
                                        publishStates.updateMicState(ActiveState.Inactive)
                                    }

                                    else -> {}
                                }
                            } else {
                                // With the audio bridge, the mic is deactivated, access revoked
                                // and a remove-audio-track message sent through zConf. Otherwise
                                // only the state changes happen, preceded by resuming the media
                                // publisher when the unified plan is on.
                                logE { "Mute all sent by trainer, muting mic if active.." }
                                if (configuration.enableAudioBridge) {
                                    publishStates.updateMicState(ActiveState.Inactive)
                                    publishStates.updateMediaAccessState(AccessRequestState.TrainerRevoked(false))
                                    zConf.sendRemoveAudioTrackMessage()
                                } else {
                                    if (configuration.isUnifiedPlan) {
                                        logE { "disconnecting camera audio source since mic to all is disabled.." }
                                        zConfPublisher.mediaPublisher?.resume()
                                    }
                                    publishStates.updateMicState(ActiveState.Inactive)
                                    publishStates.updateMediaAccessState(AccessRequestState.TrainerRevoked(false))
                                }
                            }
                        }
                        // Any state not matched here or in the branch above is left unchanged,
                        // since this when has no else.
                        currentState == ActiveState.Inactive -> {
                            logE { "Mute all sent by trainer, muting mic if active.." }
                            publishStates.updateMicState(ActiveState.Inactive)
                            // The access state is only updated when it is not already
                            // TrainerRevoked.
                            if (publishStates.exposedMediaAccessState.value !is AccessRequestState.TrainerRevoked) {
                                publishStates.updateMediaAccessState(AccessRequestState.TrainerRevoked(false))
                            }
                        }
                    }
                }
            }
            // These values are saved for the next emission's check. Example: (true, false) stores
            // trainerMuted = false and micEnabled = true.
            trainerMuted = isUnmuteAllEnabled && isMuteAll
            micEnabled = isUnmuteAllEnabled
        }.launchIn(scope)
    }

    /**
     * Each read goes to the shared TalkState object, so every handler reads the same settings and
     * mic signal.
     */
    private val talkState get() = TalkState

    private var presenterMicJob: Job? = null
    private var observingPresenterMic = false
    private var trainerMuted = false
    private var micEnabled = false

    /**
     * Always false while zConf reports active. Otherwise, with the camera off, true only when the
     * trainer has requested or accepted mic and camera. With the camera on, true when the camera
     * state's request id is not empty.
     */
    private fun hasCameraAccess(): Boolean {
        if (zConf.isActive()) {
            return false
        }
        val currentState = publishStates.exposedCameraState.value
        return if (currentState is ActiveState.Inactive) {
            publishStates.exposedMediaAccessState.value is AccessRequestState.TrainerRequestedMicAndCamera ||
                    publishStates.exposedMediaAccessState.value is AccessRequestState.TrainerAcceptedMicAndCamera
        } else {
            !currentState.hasEmptyRequestId()
        }
    }

    /**
     * False when no settings have been received yet, because a null value fails the == true test.
     */
    fun isUnmuteAllEnabled(): Boolean = talkState.talkSettingsFlow.value?.enableUnmuteAll == true

    /**
     * Only sets the mic state to UserMuted with a synthetic presenter mic request built from empty
     * strings; no message is sent from here.
     */
    private fun sendMicAccessRequest() {
        val mockMicReqData =
            AccessStateData(
                AccessRequest(
                    "",
                    AccessRequest.RequestedBy.Presenter,
                    "",
                    AccessRequest.RequestType.Mic,
                    sessionId,
                    talkId,
                    null
                ),
                emptyList()
            )
        publishStates.updateMicState(ActiveState.UserMuted(mockMicReqData))
    }

    /**
     * A hand-written cold mapping flow: each collect subscribes to upstream again and passes one
     * pair on for each settings value.
     */
    private class MuteSettingsFlow(private val upstream: Flow<SessionSettings>) : Flow<Pair<Boolean, Boolean>> {
        override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) {
            upstream.collect(MuteSettingsCollector(collector))
        }

        private class MuteSettingsCollector(private val downstream: FlowCollector<Pair<Boolean, Boolean>>) : FlowCollector<SessionSettings> {
            override suspend fun emit(value: SessionSettings) {
                val enableMic = value.enableUnmuteAll
                val muteAll = value.muteAll
                // The pair is ordered (enableUnmuteAll, muteAll), which the destructuring in init
                // relies on.
                downstream.emit(enableMic to muteAll)
            }
        }
    }

    /**
     * Wraps the receiver flow, so the settings collected in init reach the handler as flag pairs.
     */
    private fun Flow<SessionSettings>.muteSettings() = MuteSettingsFlow(this@muteSettings)
}
