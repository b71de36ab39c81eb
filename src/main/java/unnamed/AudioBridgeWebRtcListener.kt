package unnamed

import android.content.Intent
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

/**
 * Adapts connection callbacks for an audio-only bridge. Connection events go to the AudioBridge
 * and its listener, while the feed, video and screen-share members return null, -1, an empty
 * string or do nothing.
 */
class AudioBridgeWebRtcListener(
    private val audioBridge: AudioBridge
) : WebRtcConnectionOutput {
    /**
     * Returns null while the bridge has no active connection data, so no stats are collected for
     * it. Otherwise the data is paired with the bridge's stats interval.
     */
    override fun getStatsFlow(): Pair<ActiveConferenceConnectionData, Long>? {
        val activeConferenceConnectionData = audioBridge.activeConnectionData
        val interval = audioBridge.statsInterval
        return if (activeConferenceConnectionData != null) {
            activeConferenceConnectionData to interval
        } else null
    }

    override fun setRemoteDescription(
        sdp: SessionDescription,
        trackList: List<TrackRequest?>
    ) {
        val sdpText = sdp.description
        val muted = audioBridge.muted
        val conferenceConfiguration = audioBridge.conferenceConfiguration
        // Without a conference configuration the offer cannot be published, so the bridge is
        // flagged and the failure is reported as an error.
        if (conferenceConfiguration != null) {
            val mediator = audioBridge.mediator
            val roomId = audioBridge.roomId
            val conferenceId = audioBridge.conferenceId
            val errorMessage =
                audioBridge.AudioBridgeErrorNotifierCallback(AudioBridgeErrorNotifier(audioBridge))
            val tag = AudioBridgeMemberListener(audioBridge)
            val monitorParameters = MonitorParameters("AUDIOBRIDGE", "PUBLISH_STREAM", conferenceId)
            val zcConfig = mediator.zcConfig
            val isAudioOnly = conferenceConfiguration.isAudioOnly
            val requestConfig = RequestConfig()
            // Publishes the local offer to the server as a PUBLISH_STREAM request
            val request = RoomRequest(
                zcConfig.auth.token,
                zcConfig.user.id,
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
            val urlTemplate =
                mediator.zcConfig.getString(com.zoho.showtime.viewer.R.string.room_handle_user_media_connection)
            // The template takes two arguments in this order: user id, then session id.
            val url = String.format(urlTemplate, mediator.zcConfig.user.id, mediator.zcConfig.session.id)
            val headers = buildRequestHeaders(mediator.zcConfig)
            val networkClient = mediator.networkClient
            val roomRequestData = mediator.roomRequestData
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
            val error: ErrorCode = ErrorCode.Failure(3)
            error.setMessage("Publish offer failed!")
            // The flag is set before handleError is launched, so the handler already sees it when
            // it runs.
            audioBridge.addFlag(1 shl 30)
            audioBridge.coroutineScope.launch {
                audioBridge.handleError(error)
            }
        }
    }

    override fun onSetRemoteDescriptionSuccess(sdp: SessionDescription) {
        // The listener is read on the main thread when the coroutine runs, so a listener cleared
        // before dispatch gets nothing.
        audioBridge.coroutineScope.launch(Dispatchers.Main) {
            audioBridge.listener?.onSetRemoteDescriptionSuccess(sdp)
        }
    }

    override fun onSetLocalDescriptionSuccess(sdp: SessionDescription) {
        audioBridge.coroutineScope.launch(Dispatchers.Main) {
            audioBridge.listener?.onSetLocalDescriptionSuccess(sdp)
        }
    }

    override fun close() {
        // This only drops the bridge's reference to the connection and releases nothing else here.
        audioBridge.webRtcConnection = null
    }

    override fun isConnected(): Boolean {
        return audioBridge.connected
    }

    override fun onError(error: WebRtcError) {
        // The flag is set synchronously, before the asynchronous error handling starts.
        audioBridge.addFlag(1 shl 25)
        audioBridge.coroutineScope.launch {
            audioBridge.handleError(webRtcError = error)
        }
    }

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
        audioBridge.coroutineScope.launch(Dispatchers.Main) {
            audioBridge.listener?.onConnectionChange(newState)
        }
    }

    /**
     * The candidate goes to the listener on the main thread and, independently, to the server. A
     * reported send failure sets a flag, and exceptions thrown by the flow go to onRequestFailed.
     */
    override fun onIceCandidate(iceCandidate: IceCandidate) {
        audioBridge.coroutineScope.launch(Dispatchers.Main) {
            audioBridge.listener?.onIceCandidate(iceCandidate)
        }

        val notifier = audioBridge.AudioBridgeErrorNotifierCallback {
            audioBridge.addFlag(1 shl 26)
        }
        val streamHandler = audioBridge.audioStreamWebRtcHandler
        val candidateSender = IceCandidateSender(streamHandler, iceCandidate, notifier)
        // This runs in the stream handler's scope, not the bridge's, so it is tied to that
        // handler's lifetime.
        TaskFlow(candidateSender)
            .catch { error -> streamHandler.onRequestFailed(error) }
            .launchIn(streamHandler.scope)
    }

    /**
     * The listener is notified and awaited first. Only then is FAILED acted on: without flag 1 shl
     * 28 the failure is handled, and with it the connection is retried.
     */
    override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
        audioBridge.coroutineScope.launch {
            withContext(Dispatchers.Main) {
                audioBridge.listener?.onIceConnectionChange(newState)
            }
            if (newState == PeerConnection.IceConnectionState.FAILED) {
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
        // An error reported by the gathering-complete send sets both flags at once.
        val errorNotifier = audioBridge.AudioBridgeErrorNotifierCallback {
            audioBridge.addFlag((1 shl 26) or (1 shl 22))
        }

        // Only COMPLETE sends a request. NEW and GATHERING are logged only when debug and verbose
        // logging are both on.
        when (newState) {
            PeerConnection.IceGatheringState.NEW -> {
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
            PeerConnection.IceGatheringState.COMPLETE -> {
                val gatheringCompleteSender =
                    GatheringCompleteSender(audioStreamWebRtcHandler, errorNotifier)
                // Unlike the candidate send, this request runs on the worker scheduler.
                TaskFlow(gatheringCompleteSender)
                    .runOn(SchedulerProvider.worker())
                    .catch { error -> audioStreamWebRtcHandler.onRequestFailed(error) }
                    .launchIn(audioStreamWebRtcHandler.scope)
            }
            else -> {}
        }
    }

    override suspend fun getStatsForFeed(feedId: Long): Pair<FeedConnectionData, Long>? = null

    override fun updateFeedQuality(
        roomId: Long,
        memberId: Long,
        feedMId: String,
        width: Int,
        height: Int,
        frameRate: Int
    ) {
    }

    override suspend fun requestSession(sessionId: String): SessionResponse? = null

    override fun unsubscribeFeed(roomId: Long, memberId: Long, feedMId: String) {
    }

    override fun removeFeed(feed: RemoteFeed) {
    }

    override fun onAnswerReceived(sdp: SessionDescription) {
    }

    override fun updateFeedSettings(feed: RemoteFeed, settings: FeedSettings) {
    }

    override fun updateFeedState(feed: RemoteFeed, state: FeedState) {
    }

    override fun resizeFeed(feed: RemoteFeed, width: Int, height: Int, rotation: Int) {
    }

    override fun getMaxVideoWidth(): Int {
        return -1
    }

    override suspend fun getScreenShareIntent(): Intent? = null

    override suspend fun subscribeFeed(roomId: Long, memberId: Long, feedMId: String): FeedSubscription? = null

    override fun getMaxVideoHeight(): Int {
        return -1
    }

    override suspend fun addFeed(feed: RemoteFeed): FeedSubscription? = null

    override suspend fun getSessionInfo(): String = ""

    override fun updateFeedTrack(roomId: Long, memberId: Long, feedMId: String, settings: FeedSettings) {
    }

    // members the audio bridge calls (from conference-a's AudioBridge)

    /** A member that left the bridge is a stream dropped for the app's listener. */
    fun onMemberLeft(member: AudioBridgeMember) {
        audioBridge.conferenceObserver?.onStreamDropped(member)
    }

    /** An error of the bridge goes to the app's listener as a media server error. */
    fun onError(error: MediaError) {
        audioBridge.conferenceObserver?.onError(MediaServerError(error.message, 0))
    }
}
