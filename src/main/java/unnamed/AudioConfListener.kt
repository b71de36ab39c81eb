/*
 * Turns callbacks from one AudioConference into updates on the shared AudioConfManager state,
 * analytics events and monitoring reports. Connection lifecycle callbacks move audioConfState
 * through Initialized, Connected, Error and Idle, and they attach or detach the conference on the
 * audio track controller. Stream callbacks keep audioStreamState, zConfMessages and the
 * participant views in step with published and received streams, and they register per-stream
 * listeners that push later mute changes. Most callbacks call clearAudioConfState, which drops any
 * retry or close action that onError left in videoViewsFlow. A SupervisorJob scope lives from a
 * stream being published until that stream drops or the conference closes, and a timeout job runs
 * while the server reports no audio from the client.
 */
package unnamed

import android.util.Log
import com.zoho.showtime.viewer.conf.AudioOutputState
import com.zoho.showtime.viewer.conf.ConfUserJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

class AudioConfListener(
    private val audioConfManager: AudioConfManager,
    private val audioConference: AudioConference,
    private val audioConfOutputState: AudioConfOutputState<AudioOutputState>,
) : AudioConferenceObserver {

    /**
     * Scope for the publisher audio-state sender; it is created in onStreamPublished and cancelled
     * when the published stream drops or the conference closes.
     */
    private var audioJob: CoroutineScope? = null
    /**
     * Counts ICE failures that onError has answered with a quiet close; it is not reset anywhere
     * in this class, so the three retries cover the whole life of this listener.
     */
    private var retryCount = 0
    /**
     * Pending 30-second close that starts when the server reports no audio from the client.
     */
    private var timeoutJob: Job? = null

    override fun onAudioConferenceClosed() {
        audioConfManager.logInfo { "onAudioConferenceClosed() called" }
        audioConfManager.analytics.trackEvent("ZConf-AudioConfClosed", null)
        audioConfManager.monitoring.report(ConnectionEvent.Closed)
        audioConfManager.zConfMessages.clear()
        val audioTrackOptions = audioConfManager.audioTrackOptions
        // The track controller is detached from the closed conference before its enabled or
        // disabled state is re-applied, so the re-applied state no longer targets this conference.
        audioTrackOptions.audioConference = null
        if (audioTrackOptions.isEnabled) {
            audioTrackOptions.applyEnabledState()
        } else {
            audioTrackOptions.applyDisabledState()
        }
        audioConfManager.audioStreamState.value = OptionalValue.empty()
        audioJob?.cancel()
        timeoutJob?.cancel()
        audioConfManager.clearAudioConfState()
        // Idle is set last, after the stream, the jobs and any pending action have been cleared,
        // so anything watching for Idle sees a fully reset state.
        audioConfManager.audioConfState.value = AudioConferenceState.Idle
    }

    override fun onNonFatalError(message: String?, cause: String?) {
        super.onNonFatalError(message, cause)
        audioConfManager.logDebug { "onNonFatalError() called with: message = [$message], cause = [$cause]" }
        audioConfManager.monitoring.report(
            ConnectionEvent.NonFatalError(
                message,
                cause
            )
        )
        audioConfManager.analytics.trackEvent(
            "ZConf-AudioConfNonFatalError",
            hashMapOf("message" to (message ?: ""), "cause" to (cause ?: ""))
        )
    }

    override fun onError(error: MediaServerError) {
        audioConfManager.logInfo { "onError() called with: errorCode = [$error]" }
        audioConfManager.zConfMessages.clear()
        // Once the session is already disconnected, the error only clears the pending action and
        // is neither tracked nor reported, and the state is not set to Error.
        if (audioConfManager.confStates.connectionState.value == ConfStates.SessionState.SESSION_DISCONNECTED) {
            audioConfManager.clearAudioConfState()
            return
        }
        audioConfManager.analytics.trackEvent(
            "ZConf-AudioConfError",
            hashMapOf("reason" to (error.reason ?: ""))
        )
        if (error is IceConnectionFailure) {
            audioConfManager.monitoring.report(ConnectionEvent.Failure(error.reason ?: ""))
            // The first three ICE failures close the conference with null arguments and return
            // without entering the Error state; the fourth and later failures fall through to the
            // Error handling below.
            if (retryCount < 3) {
                retryCount++
                audioConference.close(null, null)
                audioConfManager.logInfo { "retrying after ice failed" }
                return
            }
        } else {
            audioConfManager.monitoring.report(ConnectionEvent.Error(error))
        }
        // Stores a pending action for whatever reads videoViewsFlow: an ErrorInfo error gets an
        // action that re-runs initAudioConf with a new listener, and any other error gets an
        // action that closes the conference.
        audioConfManager.confStates.videoViewsFlow.value =
            if (error is ErrorInfo) {
                OptionalValue { audioConfManager.initAudioConf(audioConference, audioConfOutputState) }
            } else {
                OptionalValue { audioConference.close() }
            }
        audioConfManager.audioConfState.value = AudioConferenceState.Error(audioConference)
    }

    override fun onStreamPublished(audioStream: AudioStream) {
        audioConfManager.logDebug { "onStreamPublished() called with: audioStream = [${audioStream.describe()}]" }
        // The unchecked cast throws ClassCastException if a stream that is not a
        // PublishedAudioStream is passed in.
        val publishedStream = audioStream as PublishedAudioStream
        audioConfManager.analytics.trackEvent(
            "ZConf-AudioConfPublisherCreated",
            hashMapOf(
                "streamId" to publishedStream.streamId.toString(),
                "confUserId" to publishedStream.confUserId.toString()
            )
        )
        audioConfManager.audioStreamState.value = OptionalValue(audioStream)
        audioConfManager.clearAudioConfState()
        // Later mute changes are reported to monitoring, while the initial sync below passes false
        // and does not report.
        publishedStream.setAudioStateListener { audioState, publisherAudio ->
            updatePublisherAudioState(
                audioStream,
                audioState,
                publisherAudio,
                true
            )
        }
        // The current state is applied at once only when publisher audio is on; a stream that
        // starts muted leaves the view and the output state alone until its listener fires.
        if (publishedStream.isPublisherAudioEnabled)
            updatePublisherAudioState(
                audioStream,
                publishedStream.isAudioEnabled,
                publishedStream.isPublisherAudioEnabled,
                false
            )
        // Adding a new SupervisorJob replaces zConfScope's job in the context, so a failure inside
        // the sender does not cancel zConfScope, and cancelling audioJob stops only the sender.
        audioJob = audioConfManager.zConfScope + SupervisorJob()
        with(audioConfManager.publisherAudioStateSenderFactory.create(audioJob!!, audioConfOutputState) { null }) {
            start()
        }
    }

    override fun onAudioConferenceConnected() {
        audioConfManager.logDebug { "onAudioConferenceConnected() called" }
        audioConfManager.analytics.trackEvent("ZConf-AudioConfConnected")
        audioConfManager.monitoring.report(ConnectionEvent.Connected)
        val audioTrackOptions = audioConfManager.audioTrackOptions
        audioTrackOptions.audioConference = audioConference
        if (audioTrackOptions.isEnabled) {
            audioTrackOptions.applyEnabledState()
        } else {
            audioTrackOptions.applyDisabledState()
        }
        audioConfManager.clearAudioConfState()
        audioConfManager.audioConfState.value = AudioConferenceState.Connected(audioConference)
    }

    override fun onStreamDropped(audioStream: AudioStream) {
        audioConfManager.logInfo { "onStreamDropped() called with: audioStream = [${audioStream.describe()}]}" }
        val publishedStream = audioStream
        audioConfManager.analytics.trackEvent(
            "ZConf-AudioConfTrackRemoved",
            hashMapOf(
                "streamId" to publishedStream.streamId.toString(),
                "confUserId" to publishedStream.confUserId.toString()
            )
        )
        audioConfManager.monitoring.report(ConnectionEvent.StreamDropped(audioStream))
        audioConfManager.zConfMessages.remove(publishedStream.confUserId)
        // View ids are the conf user id plus a suffix, so user 42 maps to "42-audio".
        val contactId = "${publishedStream.confUserId}-audio"
        if (audioConfManager.confViewHolder.views.value.any { it.id == contactId })
            audioConfManager.confViewHolder.removeView(contactId)
        // The sender scope is cancelled only when the dropped stream belongs to the same conf user
        // as the current published stream; dropped remote streams leave it running.
        if (audioConfManager.audioStreamState.value.value?.confUserId == publishedStream.confUserId) {
            audioConfManager.audioStreamState.value = OptionalValue.empty()
            audioJob?.cancel()
        }
        audioConfManager.clearAudioConfState()
    }

    override fun onRemoteDescription(sdp: SessionDescription) {
        audioConfManager.monitoring.report(ConnectionEvent.Description("REMOTE_DESCRIPTION", sdp))
    }

    override fun onLocalDescription(sdp: SessionDescription) {
        audioConfManager.monitoring.report(ConnectionEvent.Description("LOCAL_DESCRIPTION", sdp))
    }

    override fun notifyAudioConferenceChanges(message: String?, reason: String?) {
        // Writes straight to logcat as well, with a tag made of the class name and this instance's
        // identity hash so that separate listener instances can be told apart.
        if (FileLogger.debugEnabled) Log.d(
            "${javaClass.simpleName}-${System.identityHashCode(this)}",
            "notifyAudioConferenceChanges :: $message [$reason]"
        )
        audioConfManager.logInfo { "notifyAudioConferenceChanges() called with: message = [$message], reason = [$reason]" }
        audioConfManager.monitoring.report(ConnectionEvent.Fallback(message, reason))
        audioConfManager.analytics.trackEvent(
            "ZConf-AudioConfFallback",
            hashMapOf("message" to message, "reason" to (reason ?: ""))
        )
    }

    override fun onReconnection(cause: ReconnectionCause) {
        audioConfManager.analytics.trackEvent("ZConf-AudioConfReconnection", hashMapOf())
        audioConfManager.monitoring.report(ConnectionEvent.Reconnection(cause))
    }

    /**
     * Applies a publisher mute state to the self view, the publisher's listener and the shared
     * output state; sendAudioPropChangeEvent only controls whether monitoring is told.
     */
    fun updatePublisherAudioState(
        audioStream: AudioStream,
        audioState: Boolean,
        publisherAudio: Boolean,
        sendAudioPropChangeEvent: Boolean,
    ) {
        if (sendAudioPropChangeEvent) audioConfManager.monitoring.report(
            ConnectionEvent.AudioState(
                audioStream,
                audioState,
                publisherAudio
            )
        )

        val contactId = "${audioStream.confUserId}-audio"
        val cameraContactId = "${audioStream.confUserId}-camera"
        val isBluetooth = audioConfManager.publishStates.publishState.value is ActiveState
        // A self view is added only while publishState is not an ActiveState and no view exists
        // with either the "-audio" or the "-camera" id for this user, so a camera view already
        // present blocks a second self view.
        if (!isBluetooth && audioConfManager.confViewHolder.views.value.none { it.id == contactId || it.id == cameraContactId }) {
            val confUserJson =
                audioConfManager.zConfPublisher.confUserJson ?: audioConfManager.selfConfUserJsonFactory.create()
            audioConfManager.confViewHolder.addView(null, confUserJson, contactId)
        }

        // Without a publisher listener the matching view's user is updated directly; with one, the
        // listener below receives the state instead.
        if (audioConfManager.zConfPublisher.audioStateListener == null)
            audioConfManager.confViewHolder.views.value.find { it.confUser.userId() == audioStream.confUserId.toString() }?.confUser?.setAudioOutputEnabled(publisherAudio)

        audioConfManager.zConfPublisher.audioStateListener?.invoke(audioState, publisherAudio)

        // Publisher audio maps to Enabled with level 0f or to Disabled; audioState does not affect
        // this output state.
        val outputState =
            if (publisherAudio) AudioOutputState.Enabled(0f) else AudioOutputState.Disabled
        audioConfManager.lastConfState = outputState
        audioConfOutputState.update(outputState)
    }

    /**
     * Applies a remote participant's mute state to that participant's view, creating the view from
     * the stream's user JSON when none matches yet.
     */
    fun sendSubscriberAudioState(
        audioStream: AudioStream,
        audioState: Boolean,
        publisherAudio: Boolean,
        sendAudioPropChangeEvent: Boolean,
    ) {
        audioConfManager.logDebug { "sendSubscriberAudioState() called with: audioStream = [$audioStream], audioState = [$audioState], publisherAudio = [$publisherAudio], sendAudioPropChangeEvent = [$sendAudioPropChangeEvent]" }
        var confUser =
            audioConfManager.confViewHolder.views.value.firstOrNull { it.confUser.userId() == audioStream.confUserId.toString() }?.confUser
        if (confUser == null) {
            // The view's user is taken from the stream's JSON with mediaClientId set to the conf
            // user id, so later lookups by userId can match it; a null userJson or a failed parse
            // leaves confUser null, and then no view is added and no state is set.
            confUser = audioStream.userJson?.let {
                MoshiProvider.get().adapter(ConfUserJson::class.java).fromJson(it)
                    ?.apply { mediaClientId = audioStream.confUserId.toString() }
            }
            confUser?.let {
                val contactId = "${audioStream.confUserId}-audio"
                audioConfManager.confViewHolder.addView(null, it, contactId)
            }
        }
        confUser?.setAudioOutputEnabled(publisherAudio)
        if (sendAudioPropChangeEvent)
            audioConfManager.monitoring.report(
                ConnectionEvent.AudioState(
                    audioStream,
                    audioState,
                    publisherAudio
                )
            )
    }

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
        audioConfManager.monitoring.report(ConnectionEvent.ConnectionChange(newState))
    }

    override fun onIceCandidate(iceCandidate: IceCandidate) {
        audioConfManager.monitoring.report(ConnectionEvent.IceCandidate(iceCandidate))
    }

    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
        audioConfManager.monitoring.report(ConnectionEvent.IceConnectionChange(iceConnectionState))
    }

    override fun onStreamReceived(audioStream: AudioStream) {
        audioConfManager.logDebug { "onStreamReceived() called with: audioStream = [${audioStream.describe()}]" }
        audioConfManager.analytics.trackEvent(
            "ZConf-AudioConfTrackAdded",
            hashMapOf(
                "streamId" to audioStream.streamId.toString(),
                "confUserId" to audioStream.confUserId.toString()
            )
        )
        audioConfManager.monitoring.report(ConnectionEvent.StreamReceived(audioStream))
        audioConfManager.clearAudioConfState()
        // The conf user id is added to zConfMessages for every received stream, whatever its mute
        // state.
        audioConfManager.zConfMessages.add(audioStream.confUserId)
        val micEnabled = audioStream.isPublisherAudioEnabled
        // As with the publisher, a stream that arrives muted is not synced at once and waits for
        // its listener.
        if (micEnabled)
            sendSubscriberAudioState(
                audioStream,
                audioStream.isAudioEnabled,
                audioStream.isPublisherAudioEnabled,
                false
            )

        audioStream.setAudioStateListener { audioState, publisherAudio ->
            audioConfManager.logDebug { "audioStateListener() called with: audioStream = [${audioStream.describe()}] audioState = [$audioState], publisherAudio = [$publisherAudio]" }
            // Unmuting adds the user to zConfMessages again; muting removes nothing here, since
            // removal happens only in onStreamDropped.
            if (publisherAudio) audioConfManager.zConfMessages.add(audioStream.confUserId)
            sendSubscriberAudioState(
                audioStream,
                audioState,
                publisherAudio,
                true
            )
        }
    }

    override fun onMediaServerEvent(mediaServerEvent: MediaServerEvent) {
        audioConfManager.logDebug { "onMediaServerEvent() called with: mediaServerEvent = [$mediaServerEvent]" }
        when (mediaServerEvent) {
            MediaServerEvent.NO_AUDIO_STREAM_FROM_CLIENT -> {
                audioConfManager.monitoring.report(ConnectionEvent.NoAudioConfStreamFromClient)
                audioConfManager.analytics.trackEvent("ZConfPublisher-NoAudioConfStreamFromClient", null)
                // Any earlier timer is cancelled first, so repeated reports keep only one pending
                // close, timed from the latest report.
                timeoutJob?.cancel()
                // close the conference if the client still sends no audio after 30 seconds
                timeoutJob = audioConfManager.zConfScope.launch {
                    delay(30_000L)
                    audioConference.close()
                }
            }
            MediaServerEvent.GOT_AUDIO_STREAM_FROM_CLIENT -> {
                audioConfManager.monitoring.report(ConnectionEvent.GotAudioConfStreamFromClient)
                audioConfManager.analytics.trackEvent("ZConfPublisher-GotAudioConfStreamFromClient", null)
                // Audio arriving from the client cancels the pending close.
                timeoutJob?.cancel()
            }
            else -> {}
        }
    }

    override fun onAudioConferenceInitialized() {
        audioConfManager.logDebug { "onAudioConferenceInitialized() called" }
        audioConfManager.analytics.trackEvent("ZConf-AudioConfInitSuccess", null)
        audioConfManager.monitoring.report(ConnectionEvent.Initialized)
        audioConfManager.audioConfState.value = AudioConferenceState.Initialized(audioConference)
        // The Initialized state is published before connect() is called;
        // onAudioConferenceConnected later moves it to Connected.
        audioConference.connect()
        audioConfManager.clearAudioConfState()
    }
}
