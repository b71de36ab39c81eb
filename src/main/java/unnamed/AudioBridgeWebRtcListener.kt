/*
 * Adapts the audio bridge to the WebRTC connection output interface. Peer-connection callbacks are
 * forwarded to the bridge's conference observer on the main dispatcher, while ICE candidates and
 * gathering completion are also sent to the server through a plugin handle built from the bridge's
 * mediator, session id, handle id and scope. setRemoteDescription wraps the given SDP in a
 * PUBLISH_STREAM request, or reports an error when the bridge has no connection config. Failures
 * set bits in the bridge's flag word (22, 25, 26 or 30) before the bridge's error handling runs,
 * and bit 28 decides how a failed ICE connection is treated. The video, subscription and capture
 * members return null, -1 or do nothing.
 */
package unnamed

import android.content.Intent
import android.view.SurfaceView
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.VideoSink as FeedSubscription
import unnamed.ApiRequest2 as ApiCall
import unnamed.AudioLevelTrack as ActiveConferenceConnectionData
import unnamed.IceCandidateOwner as AudioConnectionInfo
import unnamed.AudioLevelTrack as FeedConnectionData
import unnamed.ClientEventPayload as RoomRequest
import unnamed.ConferenceInfo as RequestConfig
import unnamed.EventEnvelope as EventRequest
import unnamed.EventPayload as ConferenceDetails
import unnamed.EventRequest as RequestPayload
import unnamed.Exchange as TrackType
import unnamed.ItemInfo as WebRtcError
import unnamed.MediaSource2 as RemoteFeed
import unnamed.PublishPayload as TrackState
import unnamed.RequestHeaders.build as buildRequestHeaders
import unnamed.SessionRepository as WebRtcConnectionOutput
import unnamed.SourceError as FeedState
import unnamed.Stream as SessionResponse
import unnamed.TransactionType as TrackHolder

class AudioBridgeWebRtcListener(
    private val audioBridge: AudioBridge
) : WebRtcConnectionOutput {
    /**
     * Gives the bridge's active connection data paired with its stats interval, or null when there
     * is no active connection data, whatever the interval is.
     */
    override fun getStatsFlow(): Pair<ActiveConferenceConnectionData, Long>? {
        val activeConferenceConnectionData = audioBridge.activeConnectionData
        val interval = audioBridge.statsInterval
        return if (activeConferenceConnectionData != null) {
            activeConferenceConnectionData to interval
        } else null
    }

    /**
     * Builds the publish request from values read at call time, so a mute toggled afterwards is
     * not reflected in the request.
     */
    override fun setRemoteDescription(
        sdp: SessionDescription,
        trackList: List<TrackRequest?>
    ) {
        val sdpText = sdp.description
        val muted = audioBridge.muted
        val conferenceConfiguration = audioBridge.conferenceConfiguration
        // The config is null when the bridge has no connection or its connection has no config,
        // and the error branch runs instead.
        if (conferenceConfiguration != null) {
            val mediator = audioBridge.mediator
            val roomId = audioBridge.sessionId
            val conferenceId = audioBridge.handleId
            // The notifier wraps a lambda that sets flag bit 30, so a failed request marks the
            // publish as failed before the error is handled.
            val errorMessage =
                audioBridge.AudioBridgeErrorNotifierCallback(AudioBridgeErrorNotifier(audioBridge))
            val tag = AudioBridgeMemberListener(audioBridge)
            // Monitoring entries for this call are tagged with the plugin name, the request kind
            // and the bridge's handle id.
            val monitorParameters = MonitorParameters("AUDIOBRIDGE", "PUBLISH_STREAM", conferenceId)
            val zcConfig = mediator.zcConfig
            // True only when the connection config has neither video nor screen capture, e.g.
            // video=false and isScreenCapture=false.
            val isAudioOnly = conferenceConfiguration.isAudioOnly
            // A single RequestConfig both supplies the version inside the payload and is passed as
            // the request's own config, so the two always agree.
            val requestConfig = RequestConfig()
            // Publishes the local offer to the server as a PUBLISH_STREAM request
            val request = RoomRequest(
                zcConfig.serviceIdentifier.serviceId,
                zcConfig.roomDetails.roomId,
                RequestPayload(
                    null,
                    null,
                    EventRequest(
                        EventType(TaskEvent("PUBLISH_STREAM"), null, 5),
                        TrackHolder(TrackType("publishing_stream", "SERVER")),
                        ConferenceDetails(
                            roomId,
                            conferenceId,
                            TrackState(
                                sdpText,
                                muted,
                                false,
                                false,
                                System.currentTimeMillis(),
                                requestConfig.version,
                                1,
                                isAudioOnly
                            )
                        ),
                        "AUDIOBRIDGE"
                    ),
                    3
                ),
                requestConfig
            )
            // The URL template comes from a string resource and is filled with the user id first
            // and the session id second, so the order must match the template's placeholders.
            val urlTemplate =
                mediator.zcConfig.getString(com.zoho.showtime.viewer.R.string.room_handle_user_media_connection)
            val url = String.format(urlTemplate, mediator.zcConfig.user.id, mediator.zcConfig.session.id)
            val headers = buildRequestHeaders(mediator.zcConfig)
            val networkClient = mediator.networkClient
            val roomRequestData = mediator.roomRequestData
            // The request, headers, channel and listeners are handed to ApiCall together; failures
            // reach the notifier through ErrorCallbackAdapter, and the tag listener logs the sent
            // message.
            ApiCall(
                monitorParameters,
                url,
                headers,
                request,
                roomRequestData,
                null,
                false,
                "",
                networkClient,
                ErrorCallbackAdapter(errorMessage),
                null,
                tag,
                25504
            )
        } else {
            // Without a connection config, nothing is sent; bit 30 is set synchronously, so it is
            // already set when the launched handleError runs.
            val error: ErrorCode = ErrorCode.ServerEventError(3)
            error.message = "Publish offer failed!"
            audioBridge.addFlag(1 shl 30)
            audioBridge.coroutineScope.launch {
                audioBridge.handleError(error)
            }
        }
    }

    /**
     * Local offers and answers both reach the observer through onLocalDescription; only the SDP's
     * own type tells them apart.
     */
    override fun setLocalDescription(sdp: SessionDescription) {
        audioBridge.coroutineScope.launch(Dispatchers.Main) {
            audioBridge.conferenceObserver?.onLocalDescription(sdp)
        }
    }

    override fun setLocalAnswer(sdp: SessionDescription) {
        audioBridge.coroutineScope.launch(Dispatchers.Main) {
            audioBridge.conferenceObserver?.onLocalDescription(sdp)
        }
    }

    /**
     * After this, conferenceConfiguration reads null, so a later setRemoteDescription takes the
     * error branch.
     */
    override fun close() {
        audioBridge.webRtcConnection = null
    }

    override fun isConnected(): Boolean {
        return audioBridge.connected
    }

    /**
     * Bit 25 is set before handleError is launched; the error becomes a MediaError.Failure if it
     * is an RtcError, is passed as is if it is a WebRtcFailure, and otherwise no failure is given.
     */
    override fun setSessionState(error: WebRtcError) {
        audioBridge.addFlag(1 shl 25)
        audioBridge.coroutineScope.launch {
            audioBridge.handleError(webRtcError = error)
        }
    }

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
        audioBridge.coroutineScope.launch(Dispatchers.Main) {
            audioBridge.conferenceObserver?.onConnectionChange(newState)
        }
    }

    /**
     * The candidate goes both to the observer on the main dispatcher and to the server as a
     * trickle.
     */
    override fun onIceCandidate(iceCandidate: IceCandidate) {
        audioBridge.coroutineScope.launch(Dispatchers.Main) {
            audioBridge.conferenceObserver?.onIceCandidate(iceCandidate)
        }

        val notifier = audioBridge.AudioBridgeErrorNotifierCallback {
            audioBridge.addFlag(1 shl 26)
        }
        // The handler getter builds a new instance on each read, so it is read once here so that
        // the sender, the catch and launchIn all use the same handler.
        val streamHandler = audioBridge.audioStreamWebRtcHandler
        val candidateSender = IceCandidateSender(streamHandler, iceCandidate, notifier)
        // A send that throws is handed to the handler's onRequestFailed, and a reported failure
        // sets bit 26 through the notifier.
        TaskFlow(candidateSender)
            .catch { error -> streamHandler.onRequestFailed(error) }
            .launchIn(streamHandler.scope)
    }

    /**
     * The observer is notified on the main dispatcher first; only then does a FAILED state trigger
     * failure handling in the bridge's scope, and every other state is only forwarded.
     */
    override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
        audioBridge.coroutineScope.launch {
            withContext(Dispatchers.Main) {
                audioBridge.conferenceObserver?.onIceConnectionChange(newState)
            }
            if (newState == PeerConnection.IceConnectionState.FAILED) {
                // With bit 28 clear, the bridge's ICE failure handling runs; with it set, the ICE
                // servers are refreshed instead.
                if (!audioBridge.hasFlag(1 shl 28)) {
                    audioBridge.handleConnectionFailure()
                } else {
                    audioBridge.retryConnection()
                }
            }
        }
    }

    override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState) {
        val audioStreamWebRtcHandler = audioBridge.audioStreamWebRtcHandler
        // A failed gathering-complete send sets bits 26 and 22 together: (1 shl 26) or (1 shl 22)
        // = 67108864 + 4194304 = 71303168.
        val errorNotifier = audioBridge.AudioBridgeErrorNotifierCallback {
            audioBridge.addFlag((1 shl 26) or (1 shl 22))
        }

        when (newState) {
            PeerConnection.IceGatheringState.NEW -> {
                // NEW and GATHERING are only logged, and only when both debug and verbose logging
                // are on; the tag includes the identity hash of the handler built for this call.
                if (FileLogger.isDebugEnabled() && FileLogger.isVerboseEnabled()) {
                    Log.e(
                        AudioConnectionInfo::class.java.simpleName + "-" + System.identityHashCode(
                            audioStreamWebRtcHandler
                        ),
                        "PeerConnection.IceGatheringState.NEW received"

                    )
                }
            }
            PeerConnection.IceGatheringState.GATHERING -> {
                if (FileLogger.isDebugEnabled() && FileLogger.isVerboseEnabled()) {
                    Log.e(
                        AudioConnectionInfo::class.java.simpleName + "-" + System.identityHashCode(
                            audioStreamWebRtcHandler
                        ),
                        "PeerConnection.IceGatheringState.GATHERING received"
                    )
                }
            }
            // Only COMPLETE sends anything: a gathering-complete message run on the worker
            // scheduler, with exceptions going to the handler's onRequestFailed.
            PeerConnection.IceGatheringState.COMPLETE -> {
                val gatheringCompleteSender =
                    GatheringCompleteSender(audioStreamWebRtcHandler, errorNotifier)
                TaskFlow(gatheringCompleteSender)
                    .runOn(SchedulerProvider.worker())
                    .catch { error -> audioStreamWebRtcHandler.onRequestFailed(error) }
                    .launchIn(audioStreamWebRtcHandler.scope)
            }
            else -> {}
        }
    }

    /**
     * Feed joining and the other video-oriented members that follow have no audio-bridge
     * behaviour: suspend members return null and the others do nothing.
     */
    override suspend fun awaitJoinResult(feedId: Long): Pair<FeedConnectionData, Long>? = null

    override fun logCallEvent(
        roomId: Long,
        memberId: Long,
        feedMId: String,
        width: Int,
        height: Int,
        frameRate: Int
    ) {
    }

    override suspend fun req(sessionId: String): SessionResponse? = null

    override fun sendEvent(roomId: Long, memberId: Long, feedMId: String) {
    }

    override fun addRemoteStream(feed: RemoteFeed) {
    }

    /**
     * The remote SDP is only forwarded to the observer; nothing is applied to the connection here.
     */
    override fun onRemoteDescription(sdp: SessionDescription) {
        audioBridge.coroutineScope.launch(Dispatchers.Main) {
            audioBridge.conferenceObserver?.onRemoteDescription(sdp)
        }
    }

    override fun attachView(feed: RemoteFeed, settings: FeedSettings) {
    }

    override fun bindRenderer(feed: RemoteFeed, state: FeedState) {
    }

    override fun setVideoSize(feed: RemoteFeed, width: Int, height: Int, rotation: Int) {
    }

    /**
     * getMode and getRotation both report -1 rather than a real mode or rotation.
     */
    override fun getMode(): Int {
        return -1
    }

    override suspend fun requestScreenCapture(): Intent? = null

    override suspend fun joinSession(roomId: Long, memberId: Long, feedMId: String): FeedSubscription? = null

    override fun getRotation(): Int {
        return -1
    }

    /**
     * Only the ratio check from the interface's RendererHelper runs; the width and height are not
     * used here.
     */
    override fun initRenderer(surfaceViewRenderer: SurfaceView, width: Int, height: Int, ratio: String) {
        WebRtcConnectionOutput.RendererHelper.validateRatio(surfaceViewRenderer, ratio)
    }

    override suspend fun toggleTrack(feed: RemoteFeed): FeedSubscription? = null

    /**
     * The token is always an empty string; no token is fetched.
     */
    override suspend fun getAuthToken(): String = ""

    override fun subscribeEvents(roomId: Long, memberId: Long, feedMId: String, settings: FeedSettings) {
    }

    // members the audio bridge calls (from conference-a's AudioBridge)

    /** A member that left the bridge is a stream dropped for the app's listener. */
    fun onMemberLeft(member: AudioBridgeMember) {
        // With no observer set, the dropped member is not reported anywhere.
        audioBridge.conferenceObserver?.onStreamDropped(member)
    }

    /** An error of the bridge goes to the app's listener as a media server error. */
    fun onError(error: MediaError) {
        // Only the error's message is kept, and it is reported with the code 0.
        audioBridge.conferenceObserver?.onError(MediaServerError(error.message, 0))
    }
}

/** A feed's render error, which an audio-only bridge never has. */
private typealias FeedSettings = MediaError

/** The conference's configuration, the client of its requests and the channel they go through. */
private val SessionHost.zcConfig: RoomConfig
    get() = session

/**
 * The host's repository serves as the network client that ApiCall is given.
 */
private val SessionHost.networkClient: MonitorDataManager
    get() = repository

/**
 * The host's preferences are passed to ApiCall as its room request data.
 */
private val SessionHost.roomRequestData
    get() = preferences

/** The bridge sends its audio unless it is muted. */
private val AudioBridge.muted: Boolean
    get() = !audioEnabled

/**
 * Reads isConnected on each access; nothing is cached.
 */
private val AudioBridge.connected: Boolean
    get() = isConnected()

/** The bridge's peer connection; dropping it is all that closing the output does. */
private var AudioBridge.webRtcConnection: WebRtcConnection?
    get() = connection
    set(value) {
        // Assigning null here makes conferenceConfiguration null as well.
        connection = value
    }

/** A request's error, with the flags set by onError first, goes to the bridge's error handling. */
private fun AudioBridge.AudioBridgeErrorNotifierCallback(onError: (() -> Unit)?) = AudioBridgeErrorNotifier(onError)

/** A failed publish sets the bridge's publish flag, before the error is handled. */
private fun AudioBridgeErrorNotifier(audioBridge: AudioBridge): () -> Unit = { audioBridge.addFlag(1 shl 30) }

/** A connection failure that the peer connection reports is handled as the bridge's WebRTC failure. */
private suspend fun AudioBridge.handleError(error: ErrorCode? = null, webRtcError: WebRtcError? = null) =
    onAudioBridgeError(
        errorCode = error,
        failure = (webRtcError as? RtcError)?.let { MediaError.Failure(it.code, it.message, it.cause) }
            ?: webRtcError as? WebRtcFailure
    )

/** The ICE connection failed: before the connection was up it is the bridge's failure, after it a retry. */
private suspend fun AudioBridge.handleConnectionFailure() = onIceConnectionFailed()

/** With the connection up, a failed ICE connection reconnects on the next ICE servers. */
private fun AudioBridge.retryConnection() = refreshIceServers()

/** Publishing goes on without a connection config only as the failure above. */
private val AudioBridge.conferenceConfiguration: PublisherConfig?
    get() = connection?.connectionConfig

/** A connection that sends neither the camera nor the screen sends audio only. */
private val PublisherConfig.isAudioOnly: Boolean
    get() = !video && !isScreenCapture

/** The request's error code goes to the bridge's error notifier. */
private fun ErrorCallbackAdapter(listener: UpdateListener) = UpdateListener { errorCode -> listener.onUpdate(errorCode) }

/** The publish request went out; the bridge's answer comes as its plugin stream's SDP_ANSWER. */
private fun AudioBridgeMemberListener(audioBridge: AudioBridge): (ApiRequest) -> Unit =
    { request -> DebugLogger.log(audioBridge) { "PUBLISH_STREAM sent: ${request.message}" } }

/**
 * The bridge's plugin handle as its trickles go out, in the bridge's scope; a send that throws is
 * the bridge's error.
 */
private val AudioBridge.audioStreamWebRtcHandler: AudioConnectionInfo
    get() = AudioConnectionInfo(mediator, sessionId, handleId, coroutineScope) { onError(it) }
