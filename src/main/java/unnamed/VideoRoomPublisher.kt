/*
 * Publishes the local camera or screen as a video room member over WebRTC, in stages.
 * startPublishing sends an INIT_PLUGIN request. mapRoomToPlugin takes the resulting plugin event,
 * stores its id as handleId and sends MAP_ROOM_TO_PLUGIN. publishVideoRoom takes the mapping
 * response, opens a WebRtcConnection and subscribes to the handle's events. An integer bit set,
 * reset at each start, records the running step so reportPublisherError can label a failure by
 * step and report only the first one. detachPlugin releases the handle, connection and
 * subscriptions, either temporarily for a reload or permanently, after which ready stays false and
 * the publish steps return early.
 */
package unnamed
import org.webrtc.VideoSink
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.ApiRequest2 as ApiRequest
import unnamed.AudioStateParams as AudioPropertyChange
import unnamed.ClientEventPayload as ClientRequest
import unnamed.EventEnvelope as PluginRequest
import unnamed.EventPayload as PluginMessage
import unnamed.EventRequest as RequestEnvelope
import unnamed.EventType as RequestHeader
import unnamed.Exchange as ApiPath
import unnamed.InitPluginEventParams as InitPluginBody
import unnamed.JoinRoomParams as MapRoomBody
import unnamed.MediaSource2
import unnamed.MediaSource2 as MediaSource
import unnamed.ConnectionContract as MediaConnection
import unnamed.PublisherError
import unnamed.PublisherError as ErrorInfo
import unnamed.ReleaseConnectionLambda as DetachCallback
import unnamed.RoomMappingResponse as PublishEvent
import unnamed.RoomOwner as VideoRoomState
import unnamed.DetachPluginHelper.detachPlugin as detachVideoRoomPlugin
import unnamed.SessionHost as Mediator
import unnamed.TaskEvent as RequestType
import unnamed.TransactionType as RequestRoute
import unnamed.VideoStateParams as VideoPropertyChangeEvent

import android.content.Intent
import android.util.Log
import org.webrtc.PeerConnection

/**
 * The constructor is private, so instances come from PublisherBuilder, which applies the
 * source-specific setup. roomInfo is mutable because changeIceServers replaces it before
 * publishing again, and it overwrites iceServerType there too.
 */
class VideoRoomPublisher private constructor(
    sessionId: Long,
    userId: Long,
    mediaSource: MediaSource,
    private var roomInfo: InitConnectionEvent,
    @JvmField val memberOutput: ConferenceSession,
    @JvmField var iceServerType: IceServerType,
    mediator: Mediator
) :  BaseVideoRoomMember(sessionId, userId, mediaSource, mediator),
    PublisherCallbacks, ThrowableListener {

    companion object {
        /**
         * startPublishing assigns this to flags, clearing every step and error bit before a new
         * attempt.
         */
        const val NO_FLAGS = 0

        @JvmStatic
        fun mapRoomToPlugin(publisher: VideoRoomPublisher, event: InitPluginEvent) {
            // A response that arrives after a permanent detach is dropped, so no handle is mapped
            // for a publisher that has ended.
            if (publisher.isDetached()) {
                return
            }
            val handleId = event.id
            // The handle is stored before the mapping request goes out, so a detach issued
            // meanwhile finds handleId > 0 and releases the plugin handle.
            publisher.handleId = handleId

            val mediator = publisher.mediator
            val sessionId = publisher.sessionId
            val mediaSource = publisher.mediaSource
            // Failures of this request go through ErrorCallback, which runs BackgroundAlphaReset
            // first and then reportPublisherError.
            val errorCallback = publisher.ErrorCallback(BackgroundAlphaReset(publisher))
            val apiLogTag = publisher.userId.toString()
            val onPayloadCreated = TransactionSendAction(publisher)

            // Request that maps the video room to the attached plugin handle
            val monitorParameters = MonitorParameters("VIDEOROOM", "MAP_ROOM_TO_PLUGIN", handleId)
            val config = mediator.session
            val zcConfig = newConferenceInfo(config, "zcConfig", 0, 1, null)
            val header = RequestHeader(RequestType("MAP_ROOM_TO_PLUGIN"), null)
            val route = RequestRoute(
                ApiPath("map_room_to_plugin/join_a_room_in_plugin_for_publisher", "SERVER")
            )
            // The source code sent to the server is 1 for camera, 2 for screen and -1 for any
            // other source; startPublishing uses the same mapping in its INIT_PLUGIN body.
            val mediaSourceType = when (mediaSource) {
                MediaSource2.Camera.instance -> 1
                MediaSource2.Screen.instance -> 2
                else -> -1
            }
            // Unlike the INIT_PLUGIN body, this one carries the room id, and its message is
            // addressed to the handle just stored.
            val body = MapRoomBody(
                true, mediaSourceType, config.roomDetails.roomId, null, null, null, null, zcConfig.version
            )
            val message = PluginMessage(sessionId, handleId, body)
            val pluginRequest = PluginRequest(header, route, message, "VIDEOROOM")
            val clientRequest = ClientRequest(
                config.serviceIdentifier.serviceId, config.roomDetails.roomId, RequestEnvelope(null, null, pluginRequest), zcConfig
            )
            val description = String.format(
                mediator.session.getString(com.zoho.showtime.viewer.R.string.room_handle_user_media_connection),
                mediator.session.roomDetails.roomId,
                mediator.session.userDetails.userId
            )
            // The request has the same shape as the one in startPublishing and differs only in
            // event name, route, body, handle id and log tag.
            ApiRequest(
                monitorParameters,
                description,
                RequestHeaders.build(mediator.session),
                clientRequest,
                mediator.preferences,
                null,
                false,
                "MapRoomToPlugin-VideoRoom-Publisher-$apiLogTag",
                mediator.repository,
                errorCallback,
                null,
                onPayloadCreated,
                25504
            )
        }

        @JvmStatic
        fun publishVideoRoom(publisher: VideoRoomPublisher, event: PublishEvent) {
            // Same guard against late responses as in mapRoomToPlugin.
            if (publisher.isDetached()) {
                return
            }
            publisher.setStreamId(event.event)
            if (MediaLogger.enabled && MediaLogger.verbose) Log.d(
                "${VideoRoomPublisher::class.java.simpleName}-${System.identityHashCode(publisher)}",
                "videoRoomPublisherStreamId=${publisher.streamId}"
            )
            // Only a fresh publish copies the requested audio and video into the current and
            // publisher state. During a reload, started is true and the state from before the
            // reload is kept.
            if (!publisher.started) {
                publisher.audio = publisher.audioRequested
                publisher.video = publisher.videoRequested

                publisher.publisherAudio = publisher.audio
                publisher.publisherVideo = publisher.video
            }

            val handleId: Long
            val publisherConfig: PublisherConfig
            val eventHandler: PublisherWebRtcObserver

            handleId = publisher.handleId
            // The observer is bound to the handle id as it is now, so its stats stay tied to this
            // handle even after a later detach resets handleId to -1.
            eventHandler = PublisherWebRtcObserver(publisher, handleId)
            if (!publisher.isDetached()) {
                // camera and screenShare follow the source. For example, a Screen publisher with
                // videoRequested true gets camera=false and screenShare=true, and videoRequested
                // false turns both off.
                publisherConfig = PublisherConfig(
                    id = handleId,
                    audio = publisher.audioRequested,
                    camera = publisher.mediaSource == MediaSource2.Camera.instance && publisher.videoRequested,
                    screenShare = publisher.mediaSource == MediaSource2.Screen.instance && publisher.videoRequested
                )

                val connection = WebRtcConnection(
                    mediator = publisher.mediator,
                    initConnectionEvent = publisher.roomInfo,
                    connectionConfig = publisherConfig,
                    connectionStats = eventHandler,
                    monitorDataManager = publisher.mediator.repository
                )
                val connectionListener = ConnectionListener(publisher)
                val cameraSelector = publisher.mediaOptions
                val projectionIntent = publisher.mediaProjectionIntent
                if (MediaLogger.enabled && connection.loggingEnabled && MediaLogger.verbose) Log.e(
                    "${WebRtcConnection::class.java.simpleName}-${System.identityHashCode(connection)}",
                    "P2P-${connection.connectionConfig.id}: ################################ publishVideoRoom ################################ "
                )
                // The selector and the capture intent are set before connectToWebRTCPeer, so the
                // connection already has them when it connects.
                connection.cameraSelector = cameraSelector
                connection.screenCaptureIntent = projectionIntent
                connection.connectToWebRTCPeer(
                    PluginType.VIDEOROOM,
                    connectionListener,
                    true
                )
                // This connection is kept as stream, so the forwarding methods and detachPlugin
                // act on it.
                publisher.stream = connection
            }

            val currentHandleId = publisher.handleId
            // This subscribes to the current handle's events, filtered through HandleEventFilter.
            // The subscription is stored in disposableAudio, so the next detach, temporary or
            // permanent, disposes it.
            val pluginEvents = publisher.mediator.preferences.eventsFor(currentHandleId.toString())
            val eventFilter = EventPredicate(HandleEventFilter(publisher), 2)
            FilteredStream(pluginEvents, eventFilter)
                .createPluginStream(
                    PluginType.VIDEOROOM,
                    true,
                    2,
                    currentHandleId,
                    StateChangeCallback(publisher),
                    "VideoRoom-Publisher-${publisher.userId}-HandleId-$currentHandleId",
                    WebRtcEventHandler(publisher, currentHandleId),
                    ExceptionForwarder(publisher)
                )
                .also { publisher.disposableAudio = it }
                .attachToMediator(publisher.mediator)

        }

        /**
         * Ends a reload. It runs onVideoOff when videoOff is true and onVideoOn otherwise, then
         * drops both callbacks so neither runs twice. It also clears started so the next reload is
         * accepted.
         */
        @JvmStatic
        fun clearPending(publisher: VideoRoomPublisher, videoOff: Boolean) {
            (if (videoOff) publisher.onVideoOff else publisher.onVideoOn)?.invoke()
            publisher.onVideoOn = null
            publisher.onVideoOff = null
            publisher.started = false
        }

        @JvmStatic
        fun reportPublisherError(
            publisher: VideoRoomPublisher,
            errorCode: ErrorCode? = null,
            failure: PublishFailure? = null
        ) {
            // Locks the same monitor that detachPlugin holds while releasing the handle, so two
            // concurrent failures cannot both pass the error-bit check below.
            synchronized(publisher) {
                if (MediaLogger.enabled && MediaLogger.verbose) Log.d(
                    publisher::class.java.simpleName + "-" + System.identityHashCode(publisher),
                    "onPublisherError :: [ErrorSet ? ${publisher.shouldRetry()}] :: ${errorCode ?: failure} - ${publisher.handleId}"
                )
                // Only the first failure after startPublishing is handled here. It sets the bit
                // that shouldRetry reports, and later failures are only logged until the next
                // startPublishing resets flags.
                if (!publisher.shouldRetry()) {
                    // error set
                    publisher.addFlags(65536)

                    // Clears the published bit so that publish() accepts a new attempt.
                    publisher.clearFlag(1)

                    // A pending reload is finished through clearPending with videoOff false, which
                    // runs the onVideoOn callback.
                    if (publisher.started) runMain { clearPending(publisher, false) }

                    when {
                        // Branches are tried in order and only the first match reports, so when
                        // several bits are set the branch listed earlier wins. The step branches
                        // report only when an errorCode is given; the WebRTC branches use failure
                        // instead.
                        publisher.hasFlag(4) -> {
                            if (MediaLogger.enabled) Log.e(
                                publisher::class.java.simpleName + "-" + System.identityHashCode(publisher),
                                "onPublisherError :: FLAG :: FLAG_INIT_PLUGIN_ERROR :: ${publisher.handleId}"
                            )
                            // Example: with the INIT_PLUGIN bit set, the report carries
                            // errorCode.code, the reason "INIT_PLUGIN media event failed." and
                            // errorCode.fullMessage().
                            errorCode?.let {
                                publisher.reportError(
                                    ErrorInfo.ErrorInfoDetails(
                                        it.code, publisher.describeFailure("INIT_PLUGIN"), it.fullMessage()
                                    )
                                )
                            }
                        }

                        publisher.hasFlag(32) -> {
                            if (MediaLogger.enabled) Log.e(
                                publisher::class.java.simpleName + "-" + System.identityHashCode(publisher),
                                "onPublisherError :: FLAG :: FLAG_MAP_ROOM_TO_PLUGIN_ERROR :: ${publisher.handleId}"
                            )
                            errorCode?.let {
                                publisher.reportError(
                                    ErrorInfo.ErrorInfoDetails(
                                        it.code, publisher.describeFailure("MAP_ROOM_TO_PLUGIN"), it.fullMessage()
                                    )
                                )
                            }
                        }

                        publisher.hasFlag(1073741824) -> {
                            if (MediaLogger.enabled) Log.e(
                                publisher::class.java.simpleName + "-" + System.identityHashCode(publisher),
                                "onPublisherError :: FLAG :: FLAG_PUBLISH_STREAM_ERROR :: ${publisher.handleId}"
                            )
                            errorCode?.let {
                                publisher.reportError(
                                    ErrorInfo.ErrorInfoDetails(
                                        it.code, publisher.describeFailure("PUBLISH_STREAM"), it.fullMessage()
                                    )
                                )
                            }
                        }

                        // The trickle branch is taken only when the trickle-completed bits are not
                        // also set; that case falls to the next branch, which has its own label.
                        publisher.hasFlag(67108864) && !publisher.hasFlag(71303168) -> {
                            if (MediaLogger.enabled) Log.e(
                                publisher::class.java.simpleName + "-" + System.identityHashCode(publisher),
                                "onPublisherError :: FLAG :: FLAG_WEBRTC_ICE_CANDIDATE_TRICKLE_ERROR :: ${publisher.handleId}"
                            )
                            errorCode?.let {
                                publisher.reportError(
                                    ErrorInfo.ErrorInfoDetails(
                                        it.code, publisher.describeFailure("TRICKLE"), it.fullMessage()
                                    )
                                )
                            }
                        }

                        publisher.hasFlag(71303168) -> {
                            if (MediaLogger.enabled) Log.e(
                                publisher::class.java.simpleName + "-" + System.identityHashCode(publisher),
                                "onPublisherError :: FLAG :: FLAG_WEBRTC_ICE_CANDIDATE_TRICKLE_COMPLETED_ERROR :: ${publisher.handleId}"
                            )
                            errorCode?.let {
                                publisher.reportError(
                                    ErrorInfo.ErrorInfoDetails(
                                        it.code, publisher.describeFailure("TRICKLE_COMPLETED"), it.fullMessage()
                                    )
                                )
                            }
                        }

                        publisher.hasFlag(33554432) -> {
                            if (MediaLogger.enabled) Log.e(
                                publisher::class.java.simpleName + "-" + System.identityHashCode(publisher),
                                "onPublisherError :: FLAG :: FLAG_WEBRTC_PUBLISH_ERROR :: ${publisher.handleId}"
                            )
                            // Device, capturer and connection failures are passed on unchanged.
                            // Any other failure type throws NoWhenBranchMatchedException out of
                            // this method while the lock is held.
                            failure?.let {
                                when(it) {
                                    is DeviceError,
                                    is CapturerError,
                                    is ConnectionEvent -> {
                                        publisher.reportError(it as PublisherError)
                                    }
                                    else -> {
                                        throw NoWhenBranchMatchedException()
                                    }
                                }
                            }

                        }

                        publisher.hasFlag(4096) -> {
                            if (MediaLogger.enabled) Log.e(
                                publisher::class.java.simpleName + "-" + System.identityHashCode(publisher),
                                "onPublisherError :: FLAG :: FLAG_WEBRTC_ICE_FAILED_ERROR :: ${publisher.handleId}"
                            )
                            failure?.let {
                                // failure is cast to ConnectionEvent, which fits the
                                // IceConnectionFailure that onIceConnectionFailed passes.
                                publisher.reportError(it as ConnectionEvent)
                            }
                        }

                        // This branch is reached only when none of the step or WebRTC bits above
                        // are set.
                        publisher.hasFlag(131072) -> {
                            if (MediaLogger.enabled) Log.e(
                                publisher::class.java.simpleName + "-" + System.identityHashCode(publisher),
                                "onPublisherError :: FLAG :: FLAG_DETACH_PLUGIN_ERROR :: ${publisher.handleId} - discarded"
                            )
                            errorCode?.let {
                                publisher.reportError(
                                    ErrorInfo.ErrorInfoDetails(
                                        it.code, publisher.describeFailure("DETACH_PLUGIN"), it.fullMessage()
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /** True while a reload detaches and publishes again. */
    @JvmField var started = false
    /**
     * Callbacks handed to reload. They are held until clearPending runs one of them, either when
     * the reload ends or on the first reported error.
     */
    var onVideoOn: (() -> Any?)? = null
    var onVideoOff: (() -> Any?)? = null

    /** The subscription to the plugin handle's events, renewed at every publish. */
    var disposableAudio: Disposable?
        get() = handleDisposable
        set(value) { handleDisposable = value }

    /** The subscription to the stream's events, ended by a permanent detach. */
    var disposableVideo: Disposable?
        get() = streamDisposable
        set(value) { streamDisposable = value }

    /** A publisher is detached for good once a permanent detach has run. */
    fun isDetached(): Boolean = !ready

    /** Marks the step whose error is reported next. */
    fun updateState(flag: Int) = addFlags(flag)

    /** The screen turned: capture at the display's new size. */
    fun onDisplaySizeChanged(width: Int, height: Int) {
        // The size is stored even when no connection exists yet; if there is a stream, its screen
        // capture format changes to the new size.
        displayWidth = width
        displayHeight = height
        stream?.changeScreenCaptureFormat(width, height)
    }

    /**
     * The WebRTC connection built in publishVideoRoom, null until then. The forwarding methods do
     * nothing while it is null.
     */
    @JvmField var stream: MediaConnection? = null
    /**
     * Set by publish. It receives signaling errors, onError details and a single onPeerClosed
     * call.
     */
    @JvmField var listener: WebRtcEventListener? = null
    /**
     * The screen-capture permission result, set only by the builder's Screen branch and cleared on
     * permanent detach.
     */
    private var mediaProjectionIntent: Intent? = null
    /**
     * The capture size. The builder requires both values to be positive for screen sharing, and a
     * permanent detach sets both to -1.
     */
    @JvmField var displayWidth: Int = 0
    @JvmField var displayHeight: Int = 0

    /**
     * The camera selector passed to the connection. The builder sets it to null and a permanent
     * detach clears it.
     */
    private var mediaOptions: CameraSelector? = null


    /**
     * The last encoding settings from applyEncoding, kept even when no stream exists; maxBitrate
     * starts at 100.
     */
    @JvmField var encodingConfig: AudioLevelTrack? = null
    @JvmField var maxBitrate: Long = 100L

    private var detachState: VideoSink? = null
    /**
     * Registered with the context only for Screen publishers and unregistered on permanent detach.
     */
    private var configCallback: ConfigurationCallbacks? = null

    @JvmField val videoRoomState = VideoRoomState(mediator, sessionId)

    init {
        // Set for every instance, since this member only ever publishes.
        isPublisher = true
    }

    /**
     * Wraps the throwable's message and its cause's message into error details for the listener.
     * Nothing happens before publish sets a listener.
     */
    override fun onError(throwable: Throwable) {
        listener?.onSignalingEvent(
            ErrorInfo.ErrorInfoDetails(
                errorMessage = throwable.message,
                errorReason = throwable.cause?.message
            )
        )
    }

    /**
     * Example: describeFailure("TRICKLE") returns "TRICKLE media event failed.", the reason text
     * reportPublisherError attaches.
     */
    fun describeFailure(operation: String): String {
        return "$operation media event failed."
    }

    /** The session moved to other ICE servers after a failure: publish again through them. */
    fun changeIceServers(type: IceServerType, event: InitConnectionEvent) {
        // Both values are stored first so the republish uses the new room info. reload gets null
        // callbacks; if a reload is already under way (started is true), this call publishes
        // nothing new, and the stored info waits for the next publish.
        iceServerType = type
        roomInfo = event
        reload(null, null)
    }

    /**
     * Sets the ICE-failure bit before reporting, so reportPublisherError can reach its branch.
     * That happens unless an earlier-listed bit is set or an error was already recorded.
     */
    fun onIceConnectionFailed() {
        if (MediaLogger.enabled) Log.e(
            "${VideoRoomPublisher::class.java.simpleName}-${System.identityHashCode(this)}",
            "PeerConnection.IceConnectionState.FAILED"
        )
        // FLAG_WEBRTC_ICE_FAILED_ERROR
        addFlags(4096)
        reportPublisherError(
            publisher = this@VideoRoomPublisher,
            failure = ConnectionEvent.IceConnectionFailure(
                iceConnectionState = PeerConnection.IceConnectionState.FAILED.ordinal,
                errorMessage = "ICE connection of the peer connection failed.",
                operationPerformed = "IceConnectionState failed."
            )
        )
    }

    /**
     * Remembers the settings and forwards them to the current connection when one exists.
     */
    override fun applyEncoding(track: AudioLevelTrack?, bitrate: Long) {
        encodingConfig = track
        maxBitrate = bitrate
        stream?.applyEncoding(track, bitrate)
    }

    fun startPublishing() {
        // A permanently detached publisher never restarts.
        if (!ready) return
        // Resetting all bits drops any recorded error, so the next failure is reported again. The
        // published bit that publish() checks is then set.
        flags = NO_FLAGS
        addFlags(1)

        if (MediaLogger.enabled && MediaLogger.verbose) Log.i(
            "${VideoRoomPublisher::class.java.simpleName}-${System.identityHashCode(this)}",
            "startPublishing :: $userId"
        )
        if (MediaLogger.enabled && MediaLogger.verbose) Log.i(
            "${VideoRoomPublisher::class.java.simpleName}-${System.identityHashCode(this)}",
            "initPlugin :: $userId"
        )
        // Failures go to ErrorCallback, which runs PluginInitCallback and then
        // reportPublisherError.
        val errorCallback = ErrorCallback(PluginInitCallback(this@VideoRoomPublisher))
        val apiLogTag = userId.toString()
        val onPayloadCreated = SendTransactionAction(this)

        // Request that attaches the video room plugin for this publisher
        val monitorParameters = MonitorParameters("VIDEOROOM", "INIT_PLUGIN")
        val config = mediator.session
        val zcConfig = newConferenceInfo(config, "zcConfig", 0, 1, null)
        val header = RequestHeader(RequestType("INIT_PLUGIN"), null)
        val route = RequestRoute(ApiPath("init_videoroom_plugin_publisher", "SERVER"))
        val mediaSourceType = when (val source = mediaSource) {
            MediaSource2.Camera.instance -> 1
            MediaSource2.Screen.instance -> 2
            else -> -1
        }
        val body = InitPluginBody(
            "VIDEOROOM", zcConfig.version, null, true, null, mediaSourceType, null, null
        )
        // There is no handle id yet: this request creates the handle, and its id arrives later
        // through mapRoomToPlugin.
        val message = PluginMessage(sessionId, null, body)
        val pluginRequest = PluginRequest(header, route, message, "VIDEOROOM")
        val clientRequest = ClientRequest(
            config.serviceIdentifier.serviceId, config.roomDetails.roomId, RequestEnvelope(null, null, pluginRequest), zcConfig
        )
        val description = String.format(
            mediator.session.getString(com.zoho.showtime.viewer.R.string.room_handle_user_media_connection),
            mediator.session.roomDetails.roomId,
            mediator.session.userDetails.userId
        )
        ApiRequest(
            monitorParameters,
            description,
            RequestHeaders.build(mediator.session),
            clientRequest,
            mediator.preferences,
            null,
            false,
            "InitPlugin-VideoRoom-Publisher-$apiLogTag",
            mediator.repository,
            errorCallback,
            null,
            onPayloadCreated,
            25504
        )
    }

    override fun reload(onVideoOn: (() -> Any?)?, onVideoOff: (() -> Any?)?) {
        if (MediaLogger.enabled && MediaLogger.verbose) Log.i(
            "${VideoRoomPublisher::class.java.simpleName}-${System.identityHashCode(this)}",
            "reload: memberUserId: $userId; memberAlive: $ready"
        )
        // Runs on the main thread, so started is read and written on one thread. If a reload is
        // already in progress or the publisher is detached, nothing restarts and the caller's
        // onVideoOn runs right away.
        runMain {
            if (ready && !this@VideoRoomPublisher.started) {
                started = true
                this@VideoRoomPublisher.onVideoOn = onVideoOn
                this@VideoRoomPublisher.onVideoOff = onVideoOff
                // A temporary detach keeps ready true and releases the old handle, connection and
                // handle subscription; startPublishing then begins the sequence again. started
                // stays true until clearPending.
                detachPlugin(false)
                startPublishing()
            } else {
                onVideoOn?.invoke()
            }
        }
    }

    override fun stopCamera() {
        // Only camera publishers can stop the camera; other sources throw
        // UnsupportedOperationException instead of ignoring the call.
        if (mediaSource != MediaSource2.Camera.instance) {
            throw UnsupportedOperationException(
                ("Camera capturing cannot be stopped since the publisher is not configured with the \n"+
                "required video type ${MediaSource2.Camera.instance}.").trimMargin().replace("\n", "")
            )
        }

        // A publisher built with video off has no camera to stop, so the call is ignored.
        if (!videoRequested) {
            return
        }

        stream?.stopCamera()
    }

    override fun startCamera() {
        // Same source and videoRequested checks as stopCamera.
        if (mediaSource != MediaSource2.Camera.instance) {
            throw UnsupportedOperationException(
                ("Camera capturing cannot be started since the publisher is not configured with the \n"+
                "required video type ${MediaSource2.Camera.instance}.").trimMargin().replace("\n", "")
            )
        }

        if (!videoRequested) {
            return
        }

        stream?.startCamera()
    }

    override fun publish(
        publisherListener: WebRtcEventListener
    ) {
        // After a permanent detach the failure goes to the listener, which must be a
        // PublisherErrorListener for the cast, rather than being thrown.
        if (!ready) {
            (publisherListener as PublisherErrorListener).onFailure(
                "Cannot publish the media stream.", "Publisher has already been detached."
            )
            return
        }
        try {
            // startPublishing sets the published bit, and detachPlugin or a first error clears it.
            // So a second publish with neither in between fails here and is reported through the
            // listener.
            check(!hasFlag(1)) {
                "Media stream has already been published."
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            (publisherListener as PublisherErrorListener).onFailure(
                e.message,
                e.cause?.message
            )
            return
        }
        // The listener is stored before startPublishing so that errors from the sequence reach it.
        listener = publisherListener
        startPublishing()
    }

    override fun detachPlugin(
        permanent: Boolean
    ) {
        // Once permanently detached, repeated detach or release calls do nothing.
        if (!ready) return
        // A temporary detach keeps ready true; only a permanent one ends the publisher.
        ready = !permanent

        // FLAG_DETACH_PLUGIN
        addFlags(2048)
        // Clearing the published bit lets publish or startPublishing run again after a temporary
        // detach.
        clearFlag(1)

        runMain {
            if (MediaLogger.enabled) Log.e(
                "${this@VideoRoomPublisher.javaClass.simpleName}-${System.identityHashCode(this@VideoRoomPublisher)}",
                "$userId - $mediaSource - detachPlugin invoked"
            )
            logThreadInfo("detachPlugin")
            // handleId is positive only after mapRoomToPlugin; before that there is no plugin
            // handle to release.
            if (handleId > 0) {
                // The lock makes the detach request and the reset to -1 happen together with
                // respect to reportPublisherError. The reset keeps a second detach from releasing
                // the same handle twice.
                synchronized(this@VideoRoomPublisher) {
                    detachVideoRoomPlugin(
                        mediator,
                        sessionId,
                        handleId,
                        ErrorCallback(DetachContinuation(this@VideoRoomPublisher)),
                        userId.toString(),
                        PublisherDetachLogger(this@VideoRoomPublisher)
                    )
                    handleId = -1L
                }
                // The connection is closed with DetachCallback, but the stream reference itself is
                // not cleared here.
                stream?.close(DetachCallback(this@VideoRoomPublisher))
            }
            detachState = null
            // The handle subscription always ends, because publishVideoRoom creates a new one. The
            // stream subscription ends only on a permanent detach.
            disposableAudio?.dispose()
            if (!ready) disposableVideo?.dispose()

            if (permanent) {
                detachState = null
                mediaOptions = null
                // Only Screen publishers registered configCallback, and the builder sets
                // videoRequested true for all of them. ready is false here because permanent was
                // true.
                if (!ready && videoRequested) {
                    mediator.context.unregisterComponentCallbacks(configCallback)
                    configCallback = null
                }
                displayWidth = -1
                displayHeight = -1
                mediaProjectionIntent = null
            }

            // Tells the conference session, through ready, whether this member's track remains:
            // true after a temporary detach, false after a permanent one.
            memberOutput.updateTrack(this@VideoRoomPublisher, ready)
            logThreadInfo("onWebRTCConnectionClosed")
            if (!ready) {
                detachState = null
                // peer closed flag, so the listener is told only once
                if(!hasFlag(16777216)) listener?.onPeerClosed(this@VideoRoomPublisher)
                addFlags(16777216)
            }
        }
    }

    /**
     * True once reportPublisherError has recorded an error for the current attempt;
     * startPublishing clears it.
     */
    override fun shouldRetry(): Boolean =
        hasFlag(65536)

    /**
     * Audio and video property changes and audio toggles are forwarded to the connection and
     * dropped while there is none.
     */
    override fun onEvent(audioPropertyChangeEvent: AudioPropertyChange) {
        stream?.onAudioPropertyChange(audioPropertyChangeEvent)
    }
    override fun tryUpdateAudio(enabled: Boolean) {
        stream?.setAudioState(enabled)
    }

    override fun updateVideoState(videoPropertyChangeEvent: VideoPropertyChangeEvent) {
        stream?.onVideoPropertyChange(videoPropertyChangeEvent)
    }

    /**
     * Posted to the main thread. The error reaches the listener only while the publisher is not
     * permanently detached and the conference session reports that it is not connected.
     */
    fun reportError(error: PublisherError) {
        runMain {
            if (!isDetached() && !memberOutput.isConnected()) {
                listener?.onSignalingEvent(error)
            }
        }
    }

    override fun bindCallbacks(callback: (() -> Unit)?, resultCallback: ((Boolean) -> Unit)?) {
        stream?.bindCallbacks(callback, resultCallback)
    }


    /**
     * The builder forces videoRequested true for screen publishers, so this returns true for them
     * as well.
     */
    override fun isCameraCapable(): Boolean = videoRequested

    /**
     * Ends the publisher for good through a permanent detach.
     */
    override fun release() {
        detachPlugin(true)
    }

    /**
     * Returns the requested audio, not the current audio state that publishVideoRoom copies.
     */
    override fun isAudioEnabled(): Boolean {
        return audioRequested
    }

    /**
     * Adapts a request error: the optional onDone step runs first, then the error goes to
     * reportPublisherError with no failure object.
     */
    inner class ErrorCallback(val onDone: (() -> Any?)?) : UpdateListener {
        override fun onUpdate(errorCode: ErrorCode) {
            onDone?.invoke()
            reportPublisherError(this@VideoRoomPublisher, errorCode)
        }
    }

    /**
     * Collects options and builds a publisher for a Camera or Screen source; any other source
     * makes build throw.
     */
    class PublisherBuilder(
        private val roomId: Long,
        private val sessionId: Long,
        private val mediaSource: MediaSource,
        private val roomInfo: InitConnectionEvent,
        private val videoRoomMemberOutput: ConferenceSession,
        private val iceServerType: IceServerType,
        private val mediator: Mediator
    ) : PublisherCallbacks.Builder {

        /**
         * Applied only to Camera publishers; the Screen branch ignores audioEnabled and
         * videoEnabled.
         */
        private var audioEnabled: Boolean = false
        private var videoEnabled: Boolean = false

        /**
         * Required for Screen publishers, together with a positive display size.
         */
        private var screenIntent: Intent? = null
        private var displayWidth: Int = 0
        private var displayHeight: Int = 0

        override fun setAudioEnabled(audioEnabled: Boolean): PublisherCallbacks.Builder =
            apply {
                this@PublisherBuilder.audioEnabled = audioEnabled
            }

        override fun setVideoEnabled(videoEnabled: Boolean): PublisherCallbacks.Builder =
            apply {
                this@PublisherBuilder.videoEnabled = videoEnabled
            }

        override fun setScreenIntent(screenIntent: Intent): PublisherCallbacks.Builder =
            apply {
                this@PublisherBuilder.screenIntent = screenIntent
            }

        override fun setDisplaySize(width: Int, height: Int): PublisherCallbacks.Builder =
            apply {
                displayWidth = width
                displayHeight = height
            }

        override fun build(): PublisherCallbacks {
            val publisher: VideoRoomPublisher
            when (mediaSource) {
                MediaSource2.Camera.instance -> {
                    publisher = VideoRoomPublisher(
                        sessionId = roomId,
                        userId = sessionId,
                        mediaSource = mediaSource,
                        roomInfo = roomInfo,
                        videoRoomMemberOutput,
                        iceServerType = iceServerType,
                        mediator = mediator
                    ).apply {
                        // Camera publishers take audio and video from the setters, and both
                        // default to false.
                        audioRequested = audioEnabled
                        videoRequested = videoEnabled
                        mediaOptions = null
                    }
                }
                MediaSource2.Screen.instance -> {
                    // A missing intent or a non-positive size fails at build time, before any
                    // publisher exists.
                    val intent = screenIntent ?: throw IllegalStateException(
                        ("mediaProjectionPermissionResultIntent cannot be null. Make sure to \n" +
                            "set valid ScreenSharePermissionIntent.")
                            .replace("\n", "")
                    )
                    check(displayWidth > 0 && displayHeight > 0) {
                        ("displayWidth and displayHeight must be positive. Make sure to set \n" +
                            "valid ScreenShareDisplayMetrics.")
                            .replace("\n", "")
                    }

                    publisher = VideoRoomPublisher(
                        sessionId = roomId,
                        userId = sessionId,
                        mediaSource = mediaSource,
                        roomInfo = roomInfo,
                        videoRoomMemberOutput,
                        iceServerType = iceServerType,
                        mediator = mediator
                    ).apply {
                        // Video is always requested for screen sharing, whatever setVideoEnabled
                        // was given.
                        videoRequested = true

                        mediaProjectionIntent = intent
                        displayWidth = this@PublisherBuilder.displayWidth
                        displayHeight = this@PublisherBuilder.displayHeight
                        // Registered so the context delivers component callbacks to it;
                        // detachPlugin(true) unregisters it.
                        configCallback = ConfigurationCallbacks(this).also {
                            mediator.context.registerComponentCallbacks(it)
                        }
                    }
                }
                else -> {
                    throw UnsupportedOperationException("Publisher can't be created for the media source: $mediaSource")
                }
            }
            // The conference session gets the new publisher as its listener before build returns
            // it.
            videoRoomMemberOutput.setListener(publisher)
            return publisher
        }

    }

}
