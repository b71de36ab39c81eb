package unnamed

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.showtime.viewer.model.RunningTalk
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.model.broadcast.access.AccessRequest
import com.zoho.showtime.viewer.model.broadcast.access.AccessRequestData
import com.zoho.showtime.viewer.model.broadcast.access.AccessRequestWrapper
import com.zoho.showtime.viewer.model.broadcast.access.AccessResponse
import com.zoho.showtime.viewer.modules.home.presentation.view.ViewPresentationViewModel
import com.zoho.showtime.viewer.remote.session.models.AccessStateData
import com.zoho.showtime.viewer.remote.session.models.TalkAccessRequests
import com.zoho.showtime.viewer.remote.session.zconf.viewModel.MediaStateApiHandler
import com.zoho.showtime.viewer.util.api.ApiUrls
import com.zoho.showtime.viewer.util.service.ScreenShareStopActionReceiver
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The attendee's own mic, camera and screen share in a remote session. Their states live in
 * publishStates; a change that the attendee or a fallback asks for is sent to the server as the
 * state of the access responses that granted the media, and takes effect here once the server has
 * taken it. micEnabled, camEnabled and screenShareEnabled are what the attendee had on in the
 * talk before (a breakout room, or the main room again). The screen's capture permission is asked
 * through screenSharePermissionHelper, the mic's and camera's through avPermissionHelper, whose requests the
 * talk's screen answers: a medium goes on only once its permission is given.
 */
class RemotePublisherViewModel(
    val talkId: String,
    val publishStates: DeviceStateHolder,
    val apiHandler: MediaStateApiHandler,
    private val endPointService: TalkAccessApi,
    val accessRequestManager: AccessRequestManager,
    val micEnabled: Boolean,
    val camEnabled: Boolean,
    val screenShareEnabled: Boolean,
    val presentationViewModel: ViewPresentationViewModel,
    val screenSharePermissionHelper: ScreenSharePermissionHelper,
    val avPermissionHelper: AVPermissionHelper,
) : ViewModel() {

    /** Builds the view model of the talk (assisted by what the previous talk had on). */
    fun interface RemotePublisherViewModelFactory {
        fun create(micEnabled: Boolean, camEnabled: Boolean, screenShareEnabled: Boolean, presentationViewModel: ViewPresentationViewModel): RemotePublisherViewModel
    }

    /** The conference of the remote session, as the app's session framework reaches it. */
    val zConf: AppGlobals.RemoteSessionCommunicator
        get() = AppGlobals.getRemoteSessionCommunicator()

    @Suppress("UNCHECKED_CAST")
    private val micState = publishStates.exposedMicState as StateFlow<ActiveState>

    @Suppress("UNCHECKED_CAST")
    private val cameraState = publishStates.exposedCameraState as StateFlow<ActiveState>

    @Suppress("UNCHECKED_CAST")
    val screenShareState = publishStates.exposedScreenShareState as StateFlow<ScreenShareState>

    /** The screen capture's permission (MediaProjection) while the attendee shares their screen. */
    val screenIntent = MutableStateFlow<Intent?>(null)

    val isSpeakerOnFlow = MutableStateFlow(true)
    val isToneMutedFlow = MutableStateFlow(false)

    /** The publish icons of the top bar: 1 the mic, 2 the camera, 4 the screen, each while it is live. */
    val publishIcons: Flow<Int> = combine(micState, cameraState, screenShareState) { mic, camera, screen ->
        (if (mic is ActiveState.Active) 1 else 0) or
            (if (camera is ActiveState.Active) 2 else 0) or
            (if (screen is ScreenShareState.Active) 4 else 0)
    }.distinctUntilChanged()

    init {
        @Suppress("UNCHECKED_CAST")
        with(publishStates) {
            viewModelScope.launch { MicStateCollector(exposedMicState as Flow<ActiveState>, this@RemotePublisherViewModel).run() }
            viewModelScope.launch { CameraStateCollector(exposedCameraState as Flow<ActiveState>, this@RemotePublisherViewModel).run() }
            viewModelScope.launch { MediaAccessStateCollector(exposedMediaAccessState as Flow<AccessRequestState>, this@RemotePublisherViewModel).run() }
            viewModelScope.launch { ScreenShareStateCollector(exposedScreenShareState as Flow<ScreenShareState>, this@RemotePublisherViewModel).run() }
            viewModelScope.launch { MicFallbackCollector(exposedMicFallbackState as Flow<MuteAction>, this@RemotePublisherViewModel).run() }
            viewModelScope.launch { CameraFallbackCollector(exposedCameraFallbackState as Flow<MuteAction>, this@RemotePublisherViewModel).run() }
            viewModelScope.launch {
                (exposedScreenShareFallbackState as Flow<MuteAction>).collect { MutedStateCollectorBody(this@RemotePublisherViewModel).invoke(it) }
            }
        }
        // The notification's stop action (ScreenShareStopActionReceiver) ends the attendee's share.
        viewModelScope.launch {
            ScreenShareStopActionReceiver.stopShareFlow.collect {
                (screenShareState.value as? ScreenShareState.Active)?.let { stopScreenShare(it.accessStateData) }
            }
        }
        // The push's requests and answers of this talk (TalkState.accessRequestFlow) set the devices.
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            RemotePublisherFilterFlow((TalkState.accessRequestFlow as Flow<Pair<AccessRequestData, Boolean>?>).filterNotNull(), this@RemotePublisherViewModel)
                .collect { (data, shouldIgnoreRevokeAlert) ->
                    data.accessRequest?.let { accessRequestManager.updateStates(TalkAccessRequests(listOf(it), data.accessResponses), shouldIgnoreRevokeAlert) }
                }
        }
    }

    /**
     * The attendee raises their hand, asking the trainer for the mic; the request then waits for
     * the trainer's answer.
     */
    suspend fun raiseHand(): Result<AccessRequestWrapper> {
        val request = AccessRequest("", AccessRequest.RequestedBy.Audience, apiHandler.sessionMemberId,
            AccessRequest.RequestType.HandRaise, TalkDetails.INSTANCE.sessionId.orEmpty(), talkId, null)
        return apiHandler.raiseHand(request).onSuccess {
            accessRequestManager.addAccessRequest(it.accessRequest)
            publishStates.updateMediaAccessState(AccessRequestState.Waiting)
        }
    }

    /** A settled mic state ends the mic's progress. */
    suspend fun updateForMicState(state: ActiveState) {
        publishStates.updateMicProgress(ProgressState.Finished)
    }

    suspend fun updateForCameraState(state: ActiveState) {
        publishStates.updateCameraProgress(ProgressState.Finished)
    }

    /**
     * The trainer granted the mic (and camera): the attendee gets them muted, to unmute when ready; each
     * device with its own answer, so that its icon changes its own medium.
     */
    suspend fun handleMediaAccessState(state: AccessRequestState) {
        when (state) {
            is AccessRequestState.TrainerAcceptedMic -> publishStates.updateMicState(ActiveState.UserMuted(state.accessStateData))
            is AccessRequestState.TrainerAcceptedMicAndCamera -> with(state.accessStateData) {
                publishStates.updateMicState(ActiveState.UserMuted(copy(accessResponses = accessResponses.filter { it.responseType != AccessResponse.ResponseType.Video })))
                publishStates.updateCameraState(ActiveState.UserMuted(copy(accessResponses = accessResponses.filter { it.responseType != AccessResponse.ResponseType.Mic })))
            }
            is AccessRequestState.TrainerRevoked -> {
                publishStates.updateMicState(ActiveState.Inactive)
                publishStates.updateCameraState(ActiveState.Inactive)
            }
            else -> {}
        }
    }

    suspend fun handleScreenShareState(state: ScreenShareState) {
        // The trainer's request (or grant) of the screen: the attendee starts sharing, apart from
        // this collector, which the states of the start would cancel.
        if (state is ScreenShareState.Requested) viewModelScope.launch { startScreenShare(state) }
        // A share that ended (the attendee's stop, the trainer's stop or revoke) captures no more.
        if (state is ScreenShareState.Inactive || state is ScreenShareState.StoppedByTrainer || state is ScreenShareState.Revoked) screenIntent.value = null
        publishStates.updateScreenShareProgress(
            if (state is ScreenShareState.Starting || state is ScreenShareState.ScreenShareRequestStop) ProgressState.InProgress
            else ProgressState.Finished
        )
    }

    suspend fun muteMic(data: AccessStateData) = changeMic(data, AccessResponse.State.Muted) { ActiveState.UserMuted(it) }

    suspend fun unmuteMic(data: AccessStateData) {
        if (avPermissionHelper.hasMicPermission() || avPermissionHelper.requestMicPermission()) changeMic(data, AccessResponse.State.Active) { ActiveState.Active(it) }
    }

    suspend fun disableVideo(data: AccessStateData) = changeCamera(data, AccessResponse.State.Muted) { ActiveState.UserMuted(it) }

    suspend fun enableVideo(data: AccessStateData) {
        if (avPermissionHelper.hasMicAndCameraPermission().second || avPermissionHelper.requestCamPermission()) changeCamera(data, AccessResponse.State.Active) { ActiveState.Active(it) }
    }

    /** Mutes (or unmutes) the shared screen's video; isRaisedHand picks the request's response type. */
    suspend fun muteScreenShareVideo(data: AccessStateData, state: AccessResponse.State, isRaisedHand: Boolean) {
        publishStates.updateScreenShareProgress(ProgressState.InProgress)
        if (sendState(data, state, isRaisedHand) && state == AccessResponse.State.Muted) {
            publishStates.updateScreenShareState(ScreenShareState.ScreenShareRequestStop(data))
        }
        publishStates.updateScreenShareProgress(ProgressState.Finished)
    }

    /**
     * Shares the screen that the trainer asked for: the attendee gives the capture permission, the
     * access goes active and the running talk shows the attendee's screen; the access's answer (the
     * push) makes the share active. A refused permission leaves the screen unshared.
     */
    suspend fun startScreenShare(state: ScreenShareState.Requested) {
        val result = screenSharePermissionHelper.getScreenShareIntent()
        val intent = result.data
        if (result.resultCode != Activity.RESULT_OK || intent == null) {
            publishStates.updateScreenShareState(ScreenShareState.Inactive)
            return
        }
        publishStates.updateScreenShareState(ScreenShareState.Starting)
        screenIntent.value = intent
        val responses = state.accessStateData?.accessResponses.orEmpty()
        val accepted = if (responses.isNotEmpty()) sendState(state.accessStateData!!, AccessResponse.State.Active, true)
            else state.requestId?.let { apiHandler.acceptAccessRequest(it, null, null, AccessResponse.State.Active).isSuccess } == true
        if (!accepted) {
            screenIntent.value = null
            publishStates.updateScreenShareState(ScreenShareState.Inactive)
            return
        }
        updateRunningTalkForScreenShare(true) {}
    }

    /** Ends the screen share: the conference's running talk leaves the screen, or the access is muted. */
    suspend fun stopScreenShare(data: AccessStateData) {
        if (zConf.isActive()) {
            var updated = false
            updateRunningTalkForScreenShare(false) { updated = true }
            if (!updated) return
        } else {
            sendState(data, AccessResponse.State.Muted, true)
        }
        screenIntent.value = null
        publishStates.updateScreenShareState(ScreenShareState.Inactive)
    }

    /**
     * Tells the server whether the running talk shows the attendee's screen, then calls onDone;
     * a failed call is logged and onDone is not called.
     */
    suspend fun updateRunningTalkForScreenShare(enabled: Boolean, onDone: () -> Unit) {
        val runningTalk = JSONObject()
            .put("talkId", talkId)
            .put("resourceType", if (enabled) RunningTalk.ResourceTypes.SCREEN_SHARE else RunningTalk.ResourceTypes.EMPTY)
        try {
            endPointService.updateRunningTalk(ApiUrls.INSTANCE.versionPrefix, talkId,
                JSONObject().put("runningTalk", runningTalk).toString().stringToJsonBody())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTraceIfDebug()
            return
        }
        onDone()
    }

    private suspend fun changeMic(data: AccessStateData, state: AccessResponse.State, newState: (AccessStateData) -> ActiveState) {
        publishStates.updateMicProgress(ProgressState.InProgress)
        if (sendState(data, state, false)) publishStates.updateMicState(newState(data))
        publishStates.updateMicProgress(ProgressState.Finished)
    }

    private suspend fun changeCamera(data: AccessStateData, state: AccessResponse.State, newState: (AccessStateData) -> ActiveState) {
        publishStates.updateCameraProgress(ProgressState.InProgress)
        if (sendState(data, state, false)) publishStates.updateCameraState(newState(data))
        publishStates.updateCameraProgress(ProgressState.Finished)
    }

    /** Sends the state of the request's responses; true when every one was taken. */
    private suspend fun sendState(data: AccessStateData, state: AccessResponse.State, isRaisedHand: Boolean): Boolean =
        apiHandler.updateAccessResponses(data.accessResponses, state, isRaisedHand).all { it.isSuccess }
}
