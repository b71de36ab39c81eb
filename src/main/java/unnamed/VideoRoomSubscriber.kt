/*
 * Runs one remote-stream subscription in a video room. subscribe or reload calls startSubscribe,
 * which sends INIT_PLUGIN; mapRoomToPlugin then sends MAP_ROOM_TO_PLUGIN, and its reply starts a
 * peer connection whose offer goes out as SUBSCRIBE_TO_STREAM. Each request that fails first adds
 * a stage flag, and then onSubscriberError picks the first matching flag to choose the reported
 * error. The plugin handle id keys the socket event flow, ICE candidate sends and detach, and is
 * reset to -1 once the detach request is sent. Socket events drive the rest of the flow: WEBRTC_UP
 * settles pending reload callbacks, SDP_OFFER feeds the peer connection, and HANG_UP or ICE
 * failure either report an ICE failure or ask connectionManager to stop.
 */
package unnamed
import org.webrtc.VideoSink
import unnamed.ConferenceInfo as ClientMeta
import unnamed.ClientEventPayload as JanusRequest
import unnamed.EventEnvelope as JanusMessage
import unnamed.Exchange as ApiTarget
import unnamed.JoinRoomParams as JoinRoomBody
import unnamed.MediaLogger as AppLogger
import unnamed.MediaSource2 as MediaSource
import unnamed.MonitorParameters as ApiLogInfo
import unnamed.TaskEvent as ApiAction
import unnamed.TransactionType as ApiRoute

import android.content.Intent
import android.util.Log
import android.view.SurfaceView
import com.zoho.showtime.viewer.R
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

open class VideoRoomSubscriber(
    val config: SubscriberConfig,
    serviceId: Long,
    streamId: Long,
    mediaSource: MediaSource,
    var publisherState: InitConnectionEvent,
    val connectionManager: ConferenceSession,
    var iceServerType: IceServerType,
    mediator: SessionHost
) : BaseVideoRoomMember(
    serviceId,
    streamId,
    mediaSource,
    mediator
), MediaStreamConsumer, RoomSubscriber {

    var mediaStream: MediaStream? = null
    /**
     * Set by attachStream. It is passed as userMediaStart to setAudioLevelListener and returned
     * with the stream by the output's mediaStreamWithOffset, so a connection created later can
     * still read it.
     */
    var streamOffset: Long = 100
    /**
     * Filled lazily by rendererProvider in startSubscriberWebRTCConnection. detachPlugin sets it
     * to null, so the next connection asks the listener for a new sink.
     */
    var renderer: VideoSink? = null
    /**
     * Set by subscribe. Every outward notification uses ?. on it, so nothing is reported before
     * subscribe has been called.
     */
    var subscriberListener: WebRtcConnectionListener? = null
    /**
     * Assigned at the end of startSubscriberWebRTCConnection and cleared by the output's onClose.
     * Every forward uses ?., so events arriving with no connection are dropped.
     */
    var webRtcConnection: WebRtcConnection? = null

    /**
     * Built with serviceId, but every send and change call passes the current handleId as
     * streamId.
     */
    val iceCandidateSender: IceCandidateSender = IceCandidateSender(
        mediator,
        streamId = serviceId
    )

    /**
     * The streamId given to the base class is replaced here by config.remoteFeed. The
     * MAP_ROOM_TO_PLUGIN reply replaces it again with the event's sessionId.
     */
    init {
        isPublisher = false
        this.streamId = config.remoteFeed

        updatePublisherState(
            publisherConnectionState = config.dataStreamAvailable,
            publisherReady = config.publisherReady
        )

        // Uses !!, so construction throws if config.tag is null.
        memberTag = config.tag!!
    }

    /**
     * onComplete runs before onSubscriberError, so the stage flag is already set when the
     * when-branch is chosen. For example, an INIT_PLUGIN failure adds 4, and the reported text
     * becomes "INIT_PLUGIN media event failed.".
     */
    inner class ErrorCallback(val onComplete: (() -> Unit)?) :
        UpdateListener {

        override fun onUpdate(errorCode: ErrorCode) {

            onComplete?.invoke()
            onSubscriberError(errorCode = errorCode)
        }
    }

    /**
     * Errors from the plugin event stream reach the listener directly, with the throwable's
     * message and its cause's message. They do not set the error flag and do not pass through
     * onSubscriberError.
     */
    final override fun onError(throwable: Throwable) {
        subscriberListener?.onPeerError(
            ErrorInfo.Details(
                message = throwable.message,
                details = throwable.cause?.message
            )
        )
    }

    /**
     * Needs sessionId to be already set. The event's sessionId becomes handleId, the plugin handle
     * used by every later request, event flow and detach.
     */
    fun mapRoomToPlugin(sg: InitPluginEvent) {

        if (isForceClosing()) return

        this.handleId = sg.sessionId

        // Flag 32 routes a failure of this request to the MAP_ROOM_TO_PLUGIN branch of
        // onSubscriberError.
        val onError = ErrorCallback {
            addFlags(32)
        }
        val apiLogTag = userId.toString()
        val zcConfig = mediator.zcConfig
        val clientMeta = ClientMeta()
        // Same mapping as in initPlugin: AUDIO gives 1, SCREEN gives 2, and every other source
        // gives -1.
        val mediaType = when (mediaSource) {
            MediaSource.AUDIO -> 1
            MediaSource.SCREEN -> 2
            else -> -1
        }
        // The join body carries the room id, the current streamId, the requested audio and video,
        // whether the source is SCREEN, and the client version.
        val request = JanusRequest(
            zcConfig.client.id,
            zcConfig.room.id,
            JanusEnvelope(
                message = JanusMessage(
                    ApiEvent(action = ApiAction("MAP_ROOM_TO_PLUGIN")),
                    ApiRoute(ApiTarget("map_room_to_plugin/join_a_room_in_plugin_for_subscriber", "SERVER")),
                    PluginRequest(
                        sessionId,
                        handleId,
                        JoinRoomBody(
                            false,
                            mediaType,
                            zcConfig.room.id,
                            streamId,
                            audioRequested,
                            videoRequested,
                            mediaSource == MediaSource.SCREEN,
                            clientMeta.version
                        )
                    ),
                    "VIDEOROOM"
                )
            ),
            clientMeta
        )

        // A successful reply is handed to MapRoomHandler with this subscriber. A failure goes
        // through MapRoomErrorListener to the ErrorCallback above.
        JanusApiCall(
            logInfo = ApiLogInfo("VIDEOROOM", "MAP_ROOM_TO_PLUGIN", handleId),
            description = String.format(
                mediator.zcConfig.getString(R.string.room_handle_user_media_connection),
                mediator.zcConfig.room.id,
                mediator.zcConfig.member.id
            ),
            headers = requestHeaders(mediator.zcConfig),
            request = request,
            socket = mediator.socket,
            isRetry = false,
            apiLogTag = "MapRoomToPlugin-VideoRoom-Subscriber-$apiLogTag",
            scope = mediator.connect(),
            errorListener = MapRoomErrorListener(onError),
            onResponse = MapRoomHandler(this)
        )
    }

    /**
     * Handles the MAP_ROOM_TO_PLUGIN reply and moves on to the media connection.
     */
    fun onSubscriberMapRoomToPluginEventStreamResponse(z: MapRoomToPluginEvent) {

        if (AppLogger.enabled && AppLogger.debuggable) {
            Log.d(
                "${javaClass.simpleName}-${System.identityHashCode(this)}",
                "onSubscriberMapRoomToPluginEventStreamResponse ::\n" +
                        "streamId=$streamId\n" +
                        "eventParams=$z"
            )
        }

        if (isForceClosing()) return

        // The event's sessionId replaces streamId from here on.
        streamId = z.sessionId

        // While a reload is pending (started is true), the current enabled state is left alone.
        // Otherwise the enabled state follows what was requested.
        if (!started) {
            audioEnabled = audioRequested
            videoEnabled = videoRequested
        }

        // The peer connection is created before the event flow is subscribed. A SDP_OFFER handled
        // with no webRtcConnection would be dropped by its ?. call.
        startSubscriberWebRTCConnection()

        delegateWebRtcConnectionEvents(handleId)
    }

    /**
     * Synchronized, and guarded by the error flag, so only the first error of a subscription is
     * handled. Either errorCode or mediaError is expected, depending on the branch.
     */
    @Synchronized
    fun onSubscriberError(errorCode: ErrorCode? = null, mediaError: ConnectionError? = null) {

        if (AppLogger.enabled && AppLogger.debuggable) {
            Log.d(
                "${javaClass.simpleName}-${System.identityHashCode(this)}",
                "onSubscriberError :: [isForceClosing=${isForceClosing()} / isErrorSet=${isErrorSet()}] :: " +
                        "${errorCode ?: mediaError} - ${logId()}"
            )
        }

        // isErrorSet checks flag 65536, which is added just below, so a second call returns here.
        if (isErrorSet()) return

        addFlags(65536)
        // Clearing flag 1 lets subscribe pass its "already subscribed" check again later.
        removeFlags(1)

        // Settles a pending reload as failed. invokeAndClearCallbacks(false) runs onVideoOn and
        // resets started.
        if (hasPendingCallbacks()) {
            invokeAndClearCallbacks(success = false)
        }

        // 428 and 455 mean the remote stream no longer exists
        if (errorCode is ErrorCode.Server) {
            val code = errorCode.code
            // These codes skip the flag branches entirely: the error is reported as
            // MediaStreamRemovedError and the plugin is detached.
            if (code == 428 || code == 455) {
                if (AppLogger.enabled && AppLogger.debuggable) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onSubscriberError :: onNoSuchStreamError(${errorCode.message})"
                    )
                }
                // Nothing is reported or detached while force closing.
                if (isForceClosing()) return
                handleNoSuchStream(MediaStreamRemovedError(errorCode.code, errorCode.message))
                return
            }
        }

        when {
            // The first flag set wins, and flags are not cleared here, so the branch order
            // decides. If both 4 and 32 are set, INIT_PLUGIN is reported. Every branch reports
            // nothing when the value it needs (errorCode or mediaError) is null.
            hasFlag(4) -> {
                if (AppLogger.enabled && AppLogger.debuggable) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onSubscriberError :: FLAG :: FLAG_INIT_PLUGIN_ERROR :: ${logId()}"
                    )
                }
                if (errorCode != null) {
                    reportError(
                        ErrorInfo.Details(errorCode.code, formatMediaEventFailure("INIT_PLUGIN"), errorCode.message)
                    )
                }
            }

            hasFlag(32) -> {
                if (AppLogger.enabled && AppLogger.debuggable) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onSubscriberError :: FLAG :: FLAG_MAP_ROOM_TO_PLUGIN_ERROR :: ${logId()}"
                    )
                }
                if (errorCode != null) {
                    reportError(
                        ErrorInfo.Details(errorCode.code, formatMediaEventFailure("MAP_ROOM_TO_PLUGIN"), errorCode.message)
                    )
                }
            }

            hasFlag(1073741824) -> {
                if (AppLogger.enabled && AppLogger.debuggable) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onSubscriberError :: FLAG :: FLAG_SUBSCRIBE_TO_STREAM_ERROR :: ${logId()}"
                    )
                }
                if (errorCode != null) {
                    reportError(
                        ErrorInfo.Details(errorCode.code, formatMediaEventFailure("SUBSCRIBE_TO_STREAM"), errorCode.message)
                    )
                }
            }

            // IceCandidateCallback adds 67108864. IceGatheringCallback adds 71303168, so a
            // gathering failure skips this branch and takes the TRICKLE_COMPLETED one below.
            hasFlag(67108864) && !hasFlag(71303168) -> {
                if (AppLogger.enabled && AppLogger.debuggable) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onSubscriberError :: FLAG :: FLAG_WEBRTC_ICE_CANDIDATE_TRICKLE_ERROR :: ${logId()}"
                    )
                }
                if (errorCode != null) {
                    reportError(
                        ErrorInfo.Details(errorCode.code, formatMediaEventFailure("TRICKLE"), errorCode.message)
                    )
                }
            }

            hasFlag(71303168) -> {
                if (AppLogger.enabled && AppLogger.debuggable) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onSubscriberError :: FLAG :: FLAG_WEBRTC_ICE_CANDIDATE_TRICKLE_ERROR :: ${logId()}"
                    )
                }
                if (errorCode != null) {
                    reportError(
                        ErrorInfo.Details(errorCode.code, formatMediaEventFailure("TRICKLE_COMPLETED"), errorCode.message)
                    )
                }
            }

            hasFlag(32768) -> {
                if (AppLogger.enabled && AppLogger.debuggable) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onSubscriberError :: FLAG :: FLAG_OPTIMIZED_MOUNT_POINT_ERROR :: ${logId()}"
                    )
                }
                if (errorCode != null) {
                    reportError(
                        ErrorInfo.Details(errorCode.code, formatMediaEventFailure("GET_OPTIMIZED_MOUNT_PT"), errorCode.message)
                    )
                }
            }

            hasFlag(16384) -> {
                if (AppLogger.enabled && AppLogger.debuggable) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onSubscriberError :: FLAG :: FLAG_WATCH_MOUNT_POINT_ERROR :: ${logId()}"
                    )
                }
                if (errorCode != null) {
                    reportError(
                        ErrorInfo.Details(errorCode.code, formatMediaEventFailure("WATCH_MOUNT_PT"), errorCode.message)
                    )
                }
            }

            hasFlag(8192) -> {
                if (AppLogger.enabled && AppLogger.debuggable) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onSubscriberError :: FLAG :: FLAG_START_STREAM_ERROR :: ${logId()}"
                    )
                }
                if (errorCode != null) {
                    reportError(
                        ErrorInfo.Details(errorCode.code, formatMediaEventFailure("START_STREAM"), errorCode.message)
                    )
                }
            }

            // Flag 33554432 comes from the output's onPeerError. mediaError is passed through when
            // it is a TrackError; otherwise it is cast to WebRtcError, which throws for any other
            // type.
            hasFlag(33554432) -> {
                if (AppLogger.enabled && AppLogger.debuggable) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onSubscriberError :: FLAG :: FLAG_WEBRTC_SUBSCRIBE_ERROR :: ${logId()}"
                    )
                }
                if (mediaError != null) {
                    reportError(if (mediaError is TrackError) mediaError else mediaError as WebRtcError)
                }
            }

            // Flag 4096 is set by onIceFailed, which always passes a WebRtcError.Failure.
            hasFlag(4096) -> {
                if (AppLogger.enabled && AppLogger.debuggable) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onSubscriberError :: FLAG :: FLAG_WEBRTC_ICE_FAILED_ERROR :: ${logId()}"
                    )
                }
                if (mediaError != null) {
                    reportError(mediaError as WebRtcError)
                }
            }

            // Flag 131072 comes from a failed detach request in onSubscriberDetachDone. It is
            // reported like the others when an error code is present.
            hasFlag(131072) -> {
                if (AppLogger.enabled && AppLogger.debuggable) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onSubscriberError :: FLAG :: FLAG_DETACH_PLUGIN_ERROR :: ${logId()} - discarded"
                    )
                }
                if (errorCode != null) {
                    reportError(
                        ErrorInfo.Details(errorCode.code, formatMediaEventFailure("DETACH_PLUGIN"), errorCode.message)
                    )
                }
            }
        }
    }

    /**
     * Sends the detach request and resets handleId to -1 straight away, without waiting for the
     * reply. The check handleId > 0 in detachPlugin then skips a second detach of the same handle.
     */
    @Synchronized
    open fun onSubscriberDetachDone() {

        detachVideoRoomPlugin(
            mediator,
            sessionId,
            handleId,
            ErrorCallback {
                addFlags(131072)
            },
            userId.toString()
        ) { response: ApiResponse ->
            if (AppLogger.enabled && AppLogger.debuggable) {
                Log.i(
                    "${javaClass.simpleName}-${System.identityHashCode(this)}",
                    "SUBSCRIBER_DETACH_PLUGIN :: done :: $response"
                )
            }
        }

        // Runs before the detach reply arrives; the request above already holds the old handleId.
        handleId = -1
    }

    /**
     * For example, "TRICKLE" becomes "TRICKLE media event failed.".
     */
    fun formatMediaEventFailure(s: String): String {
        return "$s media event failed."
    }

    /**
     * Starts the handshake. A failure adds flag 4, and the reply is awaited as a socket
     * transaction.
     */
    open fun initPlugin() {

        val feedType = config.feedType
        // A feedType of -1 sends no feed (null); any other value, such as 7, is sent as is.
        val feed: Int? = if (feedType != -1) feedType else null

        val onError = ErrorCallback {
            addFlags(4)
        }
        val apiLogTag = userId.toString()

        // Waits for the INIT_PLUGIN transaction on the socket and continues with mapping the room
        val onResponse: (ApiResponse) -> Unit = { response ->
            val event = SessionEvent.INIT_PLUGIN
            val serializer = InitPluginEvent.serializer()
            try {
                // Only an open socket can deliver the transaction. Without one, the response fails
                // with a Generic error and the error listener path runs.
                val socket = response.socket?.takeIf { it.isOpen() }
                if (socket != null) {
                    // The transaction id is derived from the session, the handle and INIT_PLUGIN,
                    // and !! throws if none is produced. A timeout goes to
                    // TransactionTimeoutHandler. The reply is decoded with the InitPluginEvent
                    // serializer and handed with this subscriber to InitPluginResponseHandler.
                    val transactionId =
                        ApiResponse.transactionOf(response.sessionId, response.handleId, event).transactionId!!
                    socket.awaitTransaction(
                        transactionId,
                        response.timeout,
                        TransactionTimeoutHandler(response),
                        InitPluginResponseHandler(response, serializer, this)
                    )
                } else {
                    val error = ErrorCode.Generic()
                    error.message = "Transaction message may not be received."
                    response.onFailure(ErrorCodeException(error))
                }
            } catch (e: Throwable) {
                // Any exception is both reported and turned into a failure of the response, so
                // ErrorCallback still sets flag 4.
                reportException(e, true)
                response.onFailure(e)
            }
        }

        val zcConfig = mediator.zcConfig
        val clientMeta = ClientMeta()
        val mediaType = when (mediaSource) {
            MediaSource.AUDIO -> 1
            MediaSource.SCREEN -> 2
            else -> -1
        }
        val request = JanusRequest(
            zcConfig.client.id,
            zcConfig.room.id,
            JanusEnvelope(
                message = JanusMessage(
                    ApiEvent(action = ApiAction("INIT_PLUGIN")),
                    ApiRoute(ApiTarget("init_videoroom_plugin_subscriber", "SERVER")),
                    PluginRequest(
                        sessionId = sessionId,
                        body = InitPluginBody(
                            plugin = "VIDEOROOM",
                            clientVersion = clientMeta.version,
                            publisher = false,
                            feed = feed,
                            mediaType = mediaType
                        )
                    ),
                    "VIDEOROOM"
                )
            ),
            clientMeta
        )

        // The log info carries no handle id, since no plugin handle exists before this request
        // succeeds.
        JanusApiCall(
            logInfo = ApiLogInfo("VIDEOROOM", "INIT_PLUGIN"),
            description = String.format(
                mediator.zcConfig.getString(R.string.room_handle_user_media_connection),
                mediator.zcConfig.room.id,
                mediator.zcConfig.member.id
            ),
            headers = requestHeaders(mediator.zcConfig),
            request = request,
            socket = mediator.socket,
            isRetry = false,
            apiLogTag = "InitPlugin-VideoRoom-Subscriber-$apiLogTag",
            scope = mediator.connect(),
            errorListener = InitPluginErrorListener(onError),
            onResponse = onResponse
        )
    }

    /**
     * Subscribes to the socket events for handle l, given as a string, and dispatches each plugin
     * event to this subscriber.
     */
    fun delegateWebRtcConnectionEvents(l: Long) {

        val et = mediator.socket.eventFlow(l.toString())
        val ji = SwitchCallback({ _: SocketEvent ->
            disposableAudio?.dispose()
        }, 3)

        // The predicate passed here is true only while no error is recorded. The tag names the
        // user and the handle for logs.
        val pluginStream = createPluginStream(
            EventFlowWithCallback(et, ji),
            PluginType.VIDEOROOM,
            false,
            2,
            l,
            { !isErrorSet() },
            "VideoRoom-Subscriber-$userId-HandleId-$l",
            { mediaEvent: MediaEvent, response: String ->

                mediator.connect()

                when (mediaEvent) {

                    // Settles a pending reload as failed: onVideoOn runs and started is reset.
                    SessionEvent.FALLBACK_VIDEO_OFF -> {

                        runMain {
                            invokeAndClearCallbacks(success = false)
                        }
                    }

                    SignalingType.WEBRTC_UP -> {

                        // Flag 268435456 records that media came up. HANG_UP and ICE FAILED use it
                        // to choose between onIceFailed and connectionManager.stop.
                        addFlags(268435456)

                        runMain {
                            // Success runs onVideoOff, the second callback given to reload.
                            invokeAndClearCallbacks(success = true)
                        }
                    }

                    SignalingType.HANG_UP -> {

                        // After media has come up, a hang-up is reported as an ICE failure. Before
                        // that, connectionManager is asked to stop for this iceServerType, and
                        // IceFailureCallback handles a failure of the stop.
                        if (hasFlag(268435456)) {
                            onIceFailed()
                        } else {
                            connectionManager.stop(
                                type = iceServerType,
                                onError = IceFailureCallback(this)
                            )
                        }
                    }

                    SignalingType.SDP_OFFER -> {

                        // The response text is decoded as SdpMessage; the remote offer is dropped
                        // if no connection exists yet.
                        val sdpMessage = decodeJson(
                            SdpMessage::class.java,
                            JsonProvider.json.serializersModule,
                            JsonProvider.json,
                            response
                        ) as SdpMessage

                        webRtcConnection?.setRemoteOffer(
                            type = sdpMessage.type,
                            sdp = sdpMessage.sdp
                        )
                    }

                    SessionEvent.DETACH_PLUGIN -> {

                        // The server-side detach releases the peer connection through
                        // ConnectionReleaseHandler.
                        webRtcConnection?.releaseConnection(ConnectionReleaseHandler(this))
                    }

                    SessionEvent.AUDIO_PROPERTY_CHANGE -> {

                        onEvent(
                            audioPropertyChangeEvent = decodeJson(
                                AudioPropertyChangeEvent::class.java,
                                JsonProvider.json.serializersModule,
                                JsonProvider.json,
                                response
                            ) as AudioPropertyChangeEvent
                        )
                    }

                    SessionEvent.VIDEO_PROPERTY_CHANGE -> {

                        onVideoEvent(
                            videoPropertyChangeEvent = decodeJson(
                                VideoPropertyChangeEvent::class.java,
                                JsonProvider.json.serializersModule,
                                JsonProvider.json,
                                response
                            ) as VideoPropertyChangeEvent
                        )
                    }

                    else -> {
                        // Any other event is only logged, and only in debuggable builds with
                        // logging enabled.
                        if (AppLogger.enabled && AppLogger.debuggable) {
                            Log.e(
                                "${javaClass.simpleName}-${System.identityHashCode(this)}",
                                "delegateWebRtcConnectionEvents :: $mediaEvent not handled :: $response"
                            )
                        }
                    }
                }
            },
            {
                // Stream errors go to onError, which notifies the listener without setting any
                // flag.
                onError(it)
            }
        )

        // Kept so that detachPlugin and the callback above can dispose it.
        disposableAudio = pluginStream

        pluginStream.attachToMediator(
            mediator = mediator
        )

    }

    /**
     * Stores the stream and offset for later connections, and updates the current connection's
     * audio level listener if a connection exists.
     */
    final override fun attachStream(fs: MediaStream, offset: Long) {
        mediaStream = fs
        streamOffset = offset

        webRtcConnection?.setAudioLevelListener(
            mediaStream = fs,
            userMediaStart = offset
        )
    }

    /**
     * Called from the output's onSubscribeOfferCreated with the local offer. Its SDP text is sent
     * with the requested audio and video and the screen flag. A failure adds 1073741824, which
     * maps to the SUBSCRIBE_TO_STREAM branch.
     */
    open fun sendSubscribe(description: SessionDescription) {

        val sdp = description.description

        val onError = ErrorCallback {
            addFlags(1073741824)
        }
        val zcConfig = mediator.zcConfig
        val request = JanusRequest(
            zcConfig.client.id,
            zcConfig.room.id,
            JanusEnvelope(
                message = JanusMessage(
                    ApiEvent(action = ApiAction("SUBSCRIBE_TO_STREAM")),
                    ApiRoute(ApiTarget("subscribing_stream", "SERVER")),
                    PluginRequest(
                        sessionId,
                        handleId,
                        SubscribeBody(
                            sdp,
                            audioRequested,
                            videoRequested,
                            mediaSource == MediaSource.SCREEN
                        )
                    ),
                    "VIDEOROOM"
                )
            ),
            ClientMeta()
        )

        JanusApiCall(
            logInfo = ApiLogInfo("VIDEOROOM", "SUBSCRIBE_TO_STREAM", handleId),
            description = String.format(
                mediator.zcConfig.getString(R.string.room_handle_user_media_connection),
                mediator.zcConfig.room.id,
                mediator.zcConfig.member.id
            ),
            headers = requestHeaders(mediator.zcConfig),
            request = request,
            socket = mediator.socket,
            isRetry = false,
            scope = mediator.connect(),
            errorListener = SubscribeErrorListener(onError),
            onResponse = SubscribeToStreamHandler(this)
        )
    }

    /**
     * Adds 4096 and reports a WebRtcError.Failure whose code is the ordinal of the FAILED state.
     */
    fun onIceFailed() {
        if (AppLogger.enabled && AppLogger.debuggable) {
            Log.e(
                "${javaClass.simpleName}-${System.identityHashCode(this)}",
                "PeerConnection.IceConnectionState.FAILED"
            )
        }

        addFlags(4096)

        onSubscriberError(
            mediaError = WebRtcError.Failure(
                errorCode = PeerConnection.IceConnectionState.FAILED.ordinal,
                errorMsg = "ICE connection of the peer connection failed.",
                wsLogMsg = "IceConnectionState failed."
            )
        )
    }

    /**
     * The first callback runs on failure, on fallback, or when the reload is refused; the second
     * runs when WEBRTC_UP arrives. Everything happens on the main thread.
     */
    final override fun reload(t: (() -> Unit)?, u: (() -> Unit)?) {

        if (AppLogger.enabled && AppLogger.debuggable) {
            Log.i(
                "${javaClass.simpleName}-${System.identityHashCode(this)}",
                "reload: memberUserId: $userId; memberAlive: $memberAlive"
            )
        }

        runMain {

            // A dead member or a reload already in progress gets its first callback run at once,
            // and nothing restarts.
            if (memberAlive.not() || started) {
                t?.invoke()
                return@runMain
            }

            onVideoOn = t
            onVideoOff = u
            started = true

            // With retry false, memberAlive stays true, so the old connection is torn down without
            // ending the member.
            detachPlugin(retry = false)

            if (memberAlive.not()) return@runMain

            // Same restart steps as subscribe: retryCount is reset, flag 1 is set, and the plugin
            // handshake starts again.
            retryCount = 0
            addFlags(1)
            startSubscribe()
        }
    }

    /**
     * Server codes 428 and 455 lead here. The error is reported, then the plugin is detached while
     * the member stays alive.
     */
    fun handleNoSuchStream(ug: MediaStreamRemovedError) {
        reportError(ug)
        detachPlugin(retry = false)
    }

    /**
     * Open for subclasses. Here it only logs and starts INIT_PLUGIN.
     */
    open fun startSubscribe() {

        if (AppLogger.enabled && AppLogger.debuggable) {
            Log.i(
                "${javaClass.simpleName}-${System.identityHashCode(this)}",
                "startSubscribe :: $userId"
            )
        }

        initPlugin()
    }

    /**
     * success=true runs onVideoOff and false runs onVideoOn. Both callbacks are then cleared and
     * started is reset, so each reload's callbacks run at most once and a new reload can begin.
     */
    fun invokeAndClearCallbacks(success: Boolean) {

        if (success) onVideoOff?.invoke() else onVideoOn?.invoke()

        onVideoOff = null
        onVideoOn = null
        started = false
    }

    /**
     * Does nothing while force closing. Otherwise it builds and starts the peer connection for the
     * current handle.
     */
    fun startSubscriberWebRTCConnection() {

        if (isForceClosing()) return

        // isScreenShareFlag is true only for an AUDIO source with video requested. isScreenSharing
        // is true only for a SCREEN source with video requested.
        val webRtcConfig = WebRtcConfig(
            sessionId = handleId,
            withAVFlag = audioRequested,
            isScreenShareFlag = mediaSource == MediaSource.AUDIO && videoRequested,
            isScreenSharing = mediaSource == MediaSource.SCREEN && videoRequested
        )

        // Routes connection callbacks back into this subscriber: errors set flags, candidates go
        // to the server, and the offer goes out through sendSubscribe.
        val webRtcConnectionOutput = object : WebRtcConnectionOutput {

            override fun mediaStreamWithOffset(): Pair<StreamSource, Long>? {
                val stream = mediaStream
                // Null until attachStream has run.
                return if (stream != null) Pair(stream, streamOffset) else null
            }

            override fun onLocalOffer(description: SessionDescription) {
                subscriberListener?.onLocalOffer(description)
            }

            override fun onLocalAnswer(description: SessionDescription) {
                subscriberListener?.onLocalAnswer(description)
            }

            override fun onClose() {
                // Later forwards become no-ops; a new connection is only created through
                // startSubscriberWebRTCConnection.
                webRtcConnection = null
            }

            override fun isSuspended(): Boolean {
                return connectionManager.isSuspended()
            }

            override fun onPeerError(error: ConnectionError) {
                // Flag 33554432 selects the branch that reports this mediaError.
                addFlags(33554432)
                onSubscriberError(mediaError = error)
            }

            override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
                subscriberListener?.onConnectionChange(newState)
            }

            override fun onIceCandidate(iceCandidate: IceCandidate) {

                subscriberListener?.onIceCandidate(iceCandidate)

                // Each candidate is sent under the current handleId. A failed send adds 67108864,
                // which is reported as TRICKLE.
                iceCandidateSender.send(
                    streamId = handleId,
                    candidate = iceCandidate,
                    onError = ErrorCallback(
                        IceCandidateCallback(
                            subscriber = this@VideoRoomSubscriber
                        )
                    )
                )
            }

            override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
                subscriberListener?.onIceConnectionChange(newState)

                // Handled the same way as a HANG_UP event: connectionManager.stop before media is
                // up, onIceFailed after it.
                if (newState == PeerConnection.IceConnectionState.FAILED) {
                    if (!hasFlag(268435456)) {
                        connectionManager.stop(
                            type = iceServerType,
                            onError = IceFailureCallback(this@VideoRoomSubscriber)
                        )
                    } else {
                        onIceFailed()
                    }
                }
            }

            override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState) {
                // Gathering state changes are sent under the current handleId. A failure adds
                // 71303168, which is reported as TRICKLE_COMPLETED.
                iceCandidateSender.change(
                    streamId = handleId,
                    state = newState,
                    onError = ErrorCallback(
                        IceGatheringCallback(
                            subscriber = this@VideoRoomSubscriber
                        )
                    )
                )
            }

            // These members return fixed null or -1 values, or do nothing.
            override suspend fun awaitMediaStream(streamId: Long): Pair<MediaStream, Long>? {
                return null
            }

            override fun onRemoteDescription(sessionDescription: SessionDescription, tracks: List<TrackInfo>) {
            }

            override fun onFeedLayerChanged(
                handleId: Long,
                feedId: Long,
                feedMId: String,
                substream: Int,
                temporal: Int,
                bitrate: Int
            ) {
            }

            override suspend fun fetchSubscription(key: String): SubscribeResult? {
                return null
            }

            override fun onFeedRemoved(handleId: Long, feedId: Long, feedMId: String) {
            }

            override fun onMediaSourceStopped(mediaSource: MediaSource) {}

            override fun onSubscribeOfferCreated(description: SessionDescription) {
                // Links connection start to the SUBSCRIBE_TO_STREAM request.
                sendSubscribe(description)
            }

            override fun onMediaSourceError(mediaSource: MediaSource, error: TrackError) {}

            override fun onMediaSourceStats(mediaSource: MediaSource, stats: MediaStats) {}

            override fun onMediaSourceResolution(mediaSource: MediaSource, width: Int, height: Int, rotation: Int) {}

            override fun preferredWidth(): Int {
                return -1
            }

            override suspend fun screenCaptureIntent(): Intent? {
                return null
            }

            override suspend fun createFeedRenderer(handleId: Long, feedId: Long, feedMId: String): VideoSink? {
                return null
            }

            override fun onFrameRendered(surfaceViewRenderer: SurfaceView, width: Int, height: Int, ratio: String) {
                // The frame size and ratio are posted to the main thread; the SurfaceView is not
                // passed on. FrameRenderedHandler drops the frame if the subscriber is force
                // closing by then.
                runMain(FrameRenderedHandler(this@VideoRoomSubscriber, width, height, ratio))
            }

            override fun preferredHeight(): Int {
                return -1
            }

            override suspend fun createLocalRenderer(mediaSource: MediaSource): VideoSink? {
                return null
            }

            override suspend fun localStreamId(): String {
                return ""
            }

            override fun onFeedError(handleId: Long, feedId: Long, feedMId: String, error: TrackError) {
            }
        }

        // Uses the scope returned by mediator.connect() and the current publisherState.
        val connection = PeerWebRtcConnection(
            mediator,
            publisherState,
            webRtcConfig,
            webRtcConnectionOutput,
            mediator.connect()
        )

        // Returns the cached renderer, or asks the listener once and caches its result. It gives
        // null while no listener is set.
        val rendererProvider: () -> VideoSink? = {
            renderer ?: subscriberListener?.createVideoSink(
                member = this@VideoRoomSubscriber
            ).also {
                renderer = it
            }
        }

        if (connection.isLoggingEnabled && AppLogger.debuggable && AppLogger.enabled) {
            Log.e(
                "${PeerWebRtcConnection::class.java.simpleName}-${System.identityHashCode(connection)}",
                "P2P-${connection.config.sessionId}: ################################ subscribeVideoRoom ################################ "
            )
        }

        // webRtcConnection is assigned only after start returns, so anything forwarded through
        // that field during start has no target.
        connection.start(PluginType.VIDEOROOM, rendererProvider, false)

        webRtcConnection = connection
    }

    /**
     * p decides whether video is requested; audio is always requested. A detached member, or one
     * already subscribed (flag 1), gets onFailure and nothing starts.
     */
    final override fun subscribe(p: Boolean, subscriberListener: WebRtcConnectionListener) {

        if (!memberAlive) {
            subscriberListener.onFailure(
                "Cannot subscribe the media stream.",
                "Subscriber has already been detached."
            )
            return
        }

        try {
            // check throws an IllegalStateException with no cause, so onFailure receives the
            // message and a null detail.
            check(!hasFlag(1)) { "Media stream has already been subscribed." }
        } catch (e: IllegalStateException) {
            e.printStackTrace()

            subscriberListener.onFailure(
                e.message,
                e.cause?.message
            )

            return
        }

        audioRequested = true
        videoRequested = p
        this.subscriberListener = subscriberListener

        // Same start steps as reload: retry count reset, flag 1 set, INIT_PLUGIN sent.
        if (memberAlive) {
            retryCount = 0
            addFlags(1)
            startSubscribe()
        }
    }

    /**
     * retry=true ends the member: memberAlive becomes false, video is disposed and the listener
     * gets onPeerClosed. retry=false keeps memberAlive true, so a reload can start again. Either
     * way flag 2048 is added and flag 1 is cleared.
     */
    final override fun detachPlugin(retry: Boolean) {

        if (!memberAlive) return

        memberAlive = !retry
        addFlags(2048)
        removeFlags(1)

        runMain {

            if (AppLogger.enabled && AppLogger.debuggable) {
                Log.e(
                    "${javaClass.simpleName}-${System.identityHashCode(this)}",
                    "$userId - detachPlugin invoked - $handleId"
                )
            }

            logThreadInfo("detachPlugin")

            // Only a live plugin handle is detached. onSubscriberDetachDone resets it to -1, so
            // repeated calls skip this step.
            if (handleId > 0) {
                onSubscriberDetachDone()
                webRtcConnection?.releaseConnection(ConnectionReleaseHandler(this))
            }

            renderer = null

            // Audio is always disposed; video only when the member is ending.
            disposableAudio?.dispose()

            if (memberAlive.not()) {
                disposableVideo?.dispose()
            }

            // connectionManager learns whether the member continues, through memberAlive.
            connectionManager.updateTrack(
                m = this,
                retry = memberAlive
            )

            logThreadInfo("onWebRTCConnectionClosed")

            if (memberAlive.not()) {

                renderer = null

                // Flag 16777216 limits onPeerClosed to at most one call.
                if (hasFlag(16777216).not()) {
                    subscriberListener?.onPeerClosed()
                }

                addFlags(16777216)
            }
        }
    }

    /**
     * Flag 65536 is set by onSubscriberError and is never cleared in this class.
     */
    final override fun isErrorSet(): Boolean {
        return hasFlag(65536)
    }

    final override fun onEvent(audioPropertyChangeEvent: AudioPropertyChangeEvent) {

        webRtcConnection?.onAudioPropertyChange(
            audioPropertyChangeEvent = audioPropertyChangeEvent
        )

    }

    final override fun setAudioState(z: Boolean) {
        // Ignored when no connection exists.
        webRtcConnection?.setCallActive(value = z)
    }

    final override fun onVideoEvent(videoPropertyChangeEvent: VideoPropertyChangeEvent) {

        webRtcConnection?.handleVideoStateChange(
            videoPropertyChangeEvent = videoPropertyChangeEvent
        )
    }

    final override fun onDisconnect() {
        detachPlugin(retry = false)
    }

    /**
     * Runs on the main thread. It is suppressed while force closing, and the listener hears of the
     * error only while connectionManager is not ready.
     */
    fun reportError(error: SubscriberError) {
        runMain {
            if (isForceClosing()) return@runMain

            if (!connectionManager.isReady()) {
                subscriberListener?.onPeerError(error)
            }
        }
    }

    /**
     * True for this class and any subclass other than StreamingPluginSubscriber.
     */
    override val isVideoRoomSubscriber: Boolean
        get() = this !is StreamingPluginSubscriber

    companion object {

        const val DEFAULT_FLAGS: Int = 0

    }

}
