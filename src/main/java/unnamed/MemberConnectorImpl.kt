/*
 * Connects one remote member's media stream to its views. It listens for track callbacks from the
 * stream, reports each step to a monitoring listener and to analytics, subscribes tracks, and
 * turns the results into MediaEvent values that flow out through the channel whose flow start
 * returns. start must run before anything else, because it sets the lateinit member, scope and
 * renderer suppliers that every callback and sendEvent use. While collecting is enabled, arriving
 * camera tracks are held in pendingCameraTracks and are subscribed only when collecting turns off.
 * Collecting follows the layout's focus-mode state, unless PEX is enabled, in which case it is
 * switched off once and stays off.
 */
package unnamed

import org.webrtc.VideoSink
import com.zoho.showtime.viewer.model.spotlight.MediaLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.MediaTrack.TrackCause.TrackCauseMuted
import unnamed.MediaTrack.TrackCause.TrackCauseUnmuted

/**
 * Holds the collecting flag, the held-back camera tracks and the camera-frame flag. These are
 * shared between the listener callbacks, the layout collector launched in start, and retry calls
 * through handleEvent.
 */
class MemberConnectorImpl(
    private val analytics: Analytics,
    private val mediaTrackMonitoring: ZConfEventListener,
    private val mediaTrackConnectionFilter: ListTransformer,
    private val zConfMessages: ZConfMessages,
    private val pexMessages: TalkState,
    private val dispatcherProvider: DispatcherProvider,
) : MemberConnectorApi {

    /**
     * Called again on every getVideoViewRenderer request for a camera track, so each request gets
     * whatever sink the supplier returns at that time.
     */
    private lateinit var cameraViewRenderer: () -> VideoSink
    private lateinit var screenShareViewRenderer: () -> VideoSink

    /**
     * Set by start, and read by nearly every method, including the debug log lines through
     * member.state(), so it must be assigned before the listener is registered.
     */
    private lateinit var member: MediaStream

    /**
     * Becomes true on the first rendered camera frame. It is reset on camera Idle, on a matched
     * camera drop and on track removal, and its current value rides along in every
     * MediaStateChanged event.
     */
    private var cameraFrameRendered = false
    /**
     * Camera tracks held back by onStreamReceived while collecting is on. The list is emptied and
     * subscribed on the next true-to-false change of collecting, and a dropped track is removed
     * from it first.
     */
    private val pendingCameraTracks = mutableListOf<MediaTrack>()
    /**
     * Starts as true, so an early setCollectingEnabled(false) in start counts as a transition and
     * runs a flush, which at that point finds an empty list.
     */
    private var collectingEnabled = true

    /**
     * A rendezvous channel, so each send suspends until a collector takes the event. Because the
     * flow comes from receiveAsFlow, several collectors would split the events between them rather
     * than each seeing all of them.
     */
    private val eventChannel = Channel<MediaEvent>()

    private lateinit var scope: CoroutineScope

    /**
     * Stores the inputs, sets up collecting, registers the track listener and returns the event
     * flow. Collecting is configured before the listener is added, so the first onStreamReceived
     * already sees the right collecting state.
     */
    override fun start(
        member: MediaStream,
        isPEXEnabled: Boolean,
        scope: CoroutineScope,
        cameraViewRenderer: () -> VideoSink,
        screenShareViewRenderer: () -> VideoSink
    ): Flow<MediaEvent> {
        this.member = member
        this.scope = scope
        this.cameraViewRenderer = cameraViewRenderer
        this.screenShareViewRenderer = screenShareViewRenderer

        // With PEX enabled, collecting is switched off once and never follows the layout, so
        // camera tracks are connected as soon as they arrive.
        if (isPEXEnabled) {
            setCollectingEnabled(false)
        } else {
            // The current layout value is applied at once, because launchIn starts collecting
            // asynchronously and tracks could arrive before its first emission.
            setCollectingEnabled(isFocusModeActive(pexMessages.mediaLayoutState.value))
            // flowOn moves only the map step onto the IO dispatcher. onEach, and any flush it
            // triggers, runs in the caller's scope.
            pexMessages.mediaLayoutState
                .map { isFocusModeActive(it) }
                .flowOn(dispatcherProvider.io())
                .onEach { active -> setCollectingEnabled(active) }
                .launchIn(scope)
        }

        member.addListener(trackListener)

        var prevActiveSet = emptySet<Long>()
        zConfMessages.roomUsers()
            .onEach { activeMemberIds ->
                prevActiveSet = activeMemberIds
            }
            .launchIn(scope)

        // Events sent before anyone collects this flow stay suspended in their launched coroutines
        // until a collector receives them.
        return eventChannel.receiveAsFlow()
    }

    /** Resubscribes the track, as a retry of its connection. */
    override fun reconnect(mediaTrack: MediaTrack) = handleEvent(mediaTrack)

    /** A track whose subscription kept failing is reported to the views as a connection failure. */
    override fun onMediaSubscribeFailed(mediaTrack: MediaTrack) = sendEvent(MediaEvent.ConnectionFailure(mediaTrack))

    /**
     * Retry entry point. It looks for a current item of the member with the same source kind and
     * the same media cause, and resubscribes it as a retry. If there is none, it resets the
     * matching view instead. For example, a camera track with TrackCauseUnmuted and no such camera
     * item in member.items clears cameraFrameRendered and emits Idle.
     */
    override fun handleEvent(mediaTrack: MediaTrack) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    "${this.javaClass.simpleName}:${System.identityHashCode(this)}",
                    "retryConnection() called with: mediaTrack = [$mediaTrack]"
                )
            } catch (e: Exception) {
            }
        }

        // The match goes by kind only, not by track identity, so the first item with the same
        // source and cause is resubscribed, even if it is a different track object.
        member.items.find {
            when (mediaTrack.mediaSource) {
                MediaSource2.Camera.instance -> it.mediaSource is MediaSource2.Camera
                // A MediaSourceUnknown track never matches here, so it always reaches the error
                // call below and throws.
                MediaSource2.Screen.instance -> it.mediaSource is MediaSource2.Screen
                is MediaSourceUnknown -> false
            } && when (mediaTrack.media) {
                is TrackCauseMuted -> it.media is TrackCauseMuted
                is TrackCauseUnmuted -> it.media is TrackCauseUnmuted
            }
        }?.let {
            // Passing true marks this as a retry: connectTracks then logs SubscribeRetryAttempt,
            // and the Connecting event carries true.
            connectTracks(listOf(it), true)
        } ?: run {
            // Only tracks with TrackCauseUnmuted change a view here. A muted-cause camera or
            // screen track with no match does nothing.
            when (mediaTrack.mediaSource) {
                MediaSource2.Camera.instance -> {
                    if (mediaTrack.media is TrackCauseUnmuted) {
                        cameraFrameRendered = false
                        sendEvent(MediaEvent.Idle)
                    }
                }

                MediaSource2.Screen.instance -> {
                    if (mediaTrack.media is TrackCauseUnmuted) {
                        sendEvent(MediaEvent.Disconnected)
                    }
                }

                is MediaSourceUnknown -> error("This method shouldn't be called with Other source track. , ${member.state()}")
            }
        }
    }

    /**
     * cameraTrack and screenTrack remember the last track of each kind passed to connectTracks
     * or held back here. onStreamDropped tears the view down only for those tracks.
     */
    private val trackListener = object : TrackEventListener {

        private var cameraTrack: MediaTrack? = null
        private var screenTrack: MediaTrack? = null

        // Filters the incoming tracks, holds camera tracks back while collecting, records the last
        // camera and screen track, reports setup and subscribe attempts, and then subscribes the
        // rest. For example, with collecting on and [camA, screenB], camA is held and recorded and
        // only screenB is monitored and connected.
        override fun onStreamReceived(mediaTracks: List<MediaTrack>) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${this@MemberConnectorImpl.javaClass.simpleName}:${System.identityHashCode(this@MemberConnectorImpl)}",
                        "onStreamReceived() called with: mediaTracks = [$mediaTracks], ${member.state()}"
                    )
                } catch (e: Exception) {
                }
            }
            // The filter's result, not the raw callback list, is what all later steps work on.
            var handledTracks = mediaTrackConnectionFilter.transform(member, mediaTracks)

            // While collecting, camera tracks are held back instead of being connected.
            if (collectingEnabled) {
                // Held-back camera tracks get no setup or subscribe-attempt monitoring here, but
                // cameraTrack is set so a drop after the flush is matched against it.
                handledTracks.lastOrNull { it.isCameraTrack }?.let { cameraTrack = it }
                // Every camera track is queued, even though only the last one is recorded in
                // cameraTrack.
                pendingCameraTracks.addAll(handledTracks.filter { it.isCameraTrack })
                handledTracks = handledTracks.filterNot { it.isCameraTrack }
            }

            // This is also reached when every filtered track was a camera track held back above.
            // In that case no monitoring is reported until the flush.
            if (handledTracks.isEmpty()) {
                if (DebugFlags.enabled) {
                    try {
                        AppGlobals.analytics.logError(
                            "${this@MemberConnectorImpl.javaClass.simpleName}:${System.identityHashCode(this@MemberConnectorImpl)}",
                            "onStreamReceived() called with no valid track, ignoring.., ${member.state()}"
                        )
                    } catch (e: Exception) {
                    }
                }
                return
            }

            // When several tracks of one kind arrive together, the last one wins cameraTrack or
            // screenTrack, and only that track can later produce Idle or Disconnected on a drop.
            handledTracks.forEach { mediaTrack ->

                if (mediaTrack.isCameraTrack) {
                    cameraTrack = mediaTrack
                } else if (mediaTrack.isScreenTrack) {
                    screenTrack = mediaTrack
                }

                // The setup time reported is member.createdAt, not the current time.
                mediaTrackMonitoring.onSetupComplete(
                    IncomingStreamWithTime(
                        trackWithType = mediaTrack,
                        timeInMillis = member.createdAt
                    )
                )

                mediaTrackMonitoring.onStateChange(SubscribeAttempt(mediaTrack, member))
            }
            // didRendered stays false, so these count as first attempts, not retries.
            connectTracks(handledTracks)
        }

        // Reports the first frame to monitoring and to analytics, then notifies the views. A
        // source that is neither camera nor screen throws after the monitoring call but before
        // analytics.
        override fun onFirstFrameRendered(mediaTrack: MediaTrack) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${this@MemberConnectorImpl.javaClass.simpleName}:${System.identityHashCode(this@MemberConnectorImpl)}",
                        "onFirstFrameRendered() called with: mediaTrack = [$mediaTrack], ${member.state()}"
                    )
                } catch (e: Exception) {
                }
            }

            mediaTrackMonitoring.onStateChange(FirstFrameRendered(mediaTrack, member))
            val eventName = when (mediaTrack.mediaSource) {
                MediaSource2.Camera.instance -> "ZConf-CameraStreamFrameRendered"
                MediaSource2.Screen.instance -> "ZConf-ScreenShareFrameRendered"
                else -> error("videoType can't be of type ${mediaTrack.mediaSource}, ${member.state()}")
            }
            analytics.trackEvent(eventName, hashMapOf("streamId" to member.createdAt.toString()))
            if (mediaTrack.mediaSource is MediaSource2.Camera) {
                // The flag is set only for camera frames, so screen frames never affect
                // MediaStateChanged or camera resets.
                cameraFrameRendered = true
            }

            sendEvent(MediaEvent.FirstFrameRendered(mediaTrack))
        }

        // A TrackCauseUnmuted track is reported as a video property change, and a TrackCauseMuted
        // track as an audio one. onTrackUnmuted uses the same mapping.
        override fun onTrackMuted(mediaTrack: MediaTrack) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logError(
                        "${this@MemberConnectorImpl.javaClass.simpleName}:${System.identityHashCode(this@MemberConnectorImpl)}",
                        "onTrackMuted() called with: mediaTrack = [$mediaTrack], ${member.state()}"
                    )
                } catch (e: Exception) {
                }
            }
            val event = when (mediaTrack.media) {
                is TrackCauseUnmuted -> VideoPropChange(mediaTrack, member)
                is TrackCauseMuted -> AudioPropChange(mediaTrack, member)
            }
            mediaTrackMonitoring.onStateChange(event)
            // Sent for every source kind, carrying the camera-frame flag as it is at this moment.
            sendEvent(MediaEvent.MediaStateChanged(mediaTrack, cameraFrameRendered))
        }

        // Same reporting as onTrackMuted. Only the callback that triggers it differs.
        override fun onTrackUnmuted(mediaTrack: MediaTrack) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${this@MemberConnectorImpl.javaClass.simpleName}:${System.identityHashCode(this@MemberConnectorImpl)}",
                        "onTrackUnmuted() called with: mediaTrack = [$mediaTrack], ${member.state()}"
                    )
                } catch (e: Exception) {
                }
            }
            val event = when (mediaTrack.media) {
                is MediaTrack.TrackCause.TrackCauseUnmuted -> VideoPropChange(mediaTrack, member)
                is MediaTrack.TrackCause.TrackCauseMuted -> AudioPropChange(
                    mediaTrack,
                    member
                )
            }
            mediaTrackMonitoring.onStateChange(event)
            sendEvent(MediaEvent.MediaStateChanged(mediaTrack, cameraFrameRendered))

        }

        // Handles each dropped track by its source and cause, then checks once whether the whole
        // camera view should be reset. Only TrackCauseUnmuted camera or screen tracks can change a
        // view, and only when they are the recorded track of their kind.
        override fun onStreamDropped(mediaTracks: List<MediaTrack>) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${this@MemberConnectorImpl.javaClass.simpleName}:${System.identityHashCode(this@MemberConnectorImpl)}",
                        "onStreamDropped() called with: mediaTracks = [$mediaTracks], ${member.state()}"
                    )
                } catch (e: Exception) {
                }
            }

            mediaTracks.forEach { mediaTrack ->
                when (mediaTrack.mediaSource) {
                    MediaSource2.Camera.instance -> {
                        if (mediaTrack.media is TrackCauseUnmuted) {
                            // Removed from the held-back list so that a later flush cannot
                            // subscribe a track that has already dropped.
                            pendingCameraTracks.removeAll {
                                mediaTrack.isSameTrack(it)
                            }
                            // Idle is emitted only if the dropped track is the one last connected
                            // or held back.
                            // A drop of any other camera track is logged and reported as ignored.
                            if (cameraTrack.isSameTrack(mediaTrack)) {
                                mediaTrackMonitoring.onStateChange(StreamDropped(mediaTrack, member))
                                cameraFrameRendered = false
                                sendEvent(MediaEvent.Idle)
                                // Cleared so that a second drop of the same track is reported as
                                // ignored instead of emitting Idle again.
                                cameraTrack = null
                            } else {
                                if (DebugFlags.enabled) {
                                    try {
                                        AppGlobals.analytics.logError(
                                            "${this@MemberConnectorImpl.javaClass.simpleName}:${System.identityHashCode(this@MemberConnectorImpl)}",
                                            "onStreamDropped() :: ignoring camera video track since this camera video track is never connected: $mediaTrack, ${member.state()}"
                                        )
                                    } catch (e: Exception) {
                                    }
                                }
                                mediaTrackMonitoring.onStateChange(
                                    StreamDroppedIgnoredForCameraVideo(
                                        mediaTrack,
                                        member
                                    )
                                )
                            }
                        } else {
                            // Muted-cause camera tracks are only reported to monitoring; no view
                            // event is sent.
                            mediaTrackMonitoring.onStateChange(StreamDropped(mediaTrack, member))
                        }
                    }

                    MediaSource2.Screen.instance -> {
                        if (mediaTrack.media is TrackCauseUnmuted) {
                            // Mirrors the camera branch, but there is no held-back list for screen
                            // tracks, and the event sent is Disconnected.
                            if (screenTrack.isSameTrack(mediaTrack)) {
                                mediaTrackMonitoring.onStateChange(StreamDropped(mediaTrack, member))

                                sendEvent(MediaEvent.Disconnected)
                                screenTrack = null
                            } else {
                                if (DebugFlags.enabled) {
                                    try {
                                        AppGlobals.analytics.logError(
                                            "${this@MemberConnectorImpl.javaClass.simpleName}:${System.identityHashCode(this@MemberConnectorImpl)}",
                                            "onStreamDropped() :: ignoring screen video track since this screen video track is never connected: $mediaTrack, ${member.state()}"
                                        )
                                    } catch (e: Exception) {
                                    }
                                }
                                mediaTrackMonitoring.onStateChange(
                                    StreamDroppedIgnoredForScreenVideo(
                                        mediaTrack,
                                        member
                                    )
                                )
                            }
                        } else {
                            mediaTrackMonitoring.onStateChange(StreamDropped(mediaTrack, member))
                        }
                    }

                    is MediaSourceUnknown -> {
                        mediaTrackMonitoring.onStateChange(StreamDropped(mediaTrack, member))
                        if (DebugFlags.enabled) {
                            try {
                                AppGlobals.analytics.logError(
                                    "${this@MemberConnectorImpl.javaClass.simpleName}:${System.identityHashCode(this@MemberConnectorImpl)}",
                                    "onStreamDropped call for other $mediaTrack, ignoring.., ${member.state()}"
                                )
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }

            // Reset needs all three conditions: a camera track was in this drop, the member has no
            // camera item left, and member.createdAt is not in the current room-users value. For
            // example, if the last camera item drops while the member's id is still listed in
            // roomUsers, no Reset is sent.
            if (mediaTracks.any { it.mediaSource is MediaSource2.Camera } &&
                !member.items.any { it.mediaSource is MediaSource2.Camera } &&
                zConfMessages.roomUsers().value.contains(member.createdAt).not()
            ) {
                if (DebugFlags.enabled) {
                    try {
                        AppGlobals.analytics.logError(
                            "${javaClass.simpleName}:${System.identityHashCode(this)}",
                            "onStreamDropped: RemoveCameraView since video room tracks dropped and no audio conf track present.., ${member.state()}"
                        )
                    } catch (e: Exception) {
                    }
                }
                // This is reported once per drop call, not once per track.
                mediaTrackMonitoring.onStateChange(SubscriberTrackEvent.RemoveCameraFeedView(member))
                sendEvent(MediaEvent.Reset)
            }
        }

        // Every disconnected track is reported as a failure with the shared cause and sent to the
        // views as a connection failure, one event per track.
        override fun onStreamDisconnected(mediaTracks: List<MediaTrack>, cause: ConnectionErrorDetails) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${this@MemberConnectorImpl.javaClass.simpleName}:${System.identityHashCode(this@MemberConnectorImpl)}",
                        "onStreamDisconnected() called with: mediaTracks = [$mediaTracks], cause = [$cause]"
                    )
                } catch (e: Exception) {
                }
            }
            mediaTracks.forEach {
                mediaTrackMonitoring.onStateChange(
                    TrackFailure(
                        mediaTrack = it,
                        mediaStream = member,
                        reason = cause
                    )
                )
                sendEvent(MediaEvent.ConnectionFailure(it))
            }
        }

        // Only TrackCauseUnmuted tracks change a view here: Stopped for camera and Ended for
        // screen. Any other combination is reported to monitoring only.
        override fun onVideoFallback(
            mediaTrack: MediaTrack,
            reason: String
        ) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logError(
                        "${javaClass.simpleName}:${System.identityHashCode(this)}",
                        "onVideoFallback() called with: mediaTrack = [$mediaTrack], reason = [$reason], ${member.state()}"
                    )
                } catch (e: Exception) {
                }
            }
            mediaTrackMonitoring.onStateChange(Fallback(mediaTrack, member, reason))
            if (mediaTrack.mediaSource == MediaSource2.Camera.instance && mediaTrack.media is TrackCauseUnmuted)
                sendEvent(MediaEvent.Stopped)
            else if (mediaTrack.mediaSource == MediaSource2.Screen.instance && mediaTrack.media is TrackCauseUnmuted)
                sendEvent(MediaEvent.Ended)
        }

        // Each track is reported to monitoring on its own, but the views get a single Connected
        // event holding the whole list.
        override fun onConnectStreamSuccess(mediaTracks: List<MediaTrack>) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${this@MemberConnectorImpl.javaClass.simpleName}:${System.identityHashCode(this@MemberConnectorImpl)}",
                        "onConnectStreamSuccess() " +
                                "success called with: mediaTracks = [$mediaTracks] , ${member.state()}]"
                    )
                } catch (e: Exception) {
                }
            }
            mediaTracks.forEach {
                mediaTrackMonitoring.onStateChange(
                    SubscribeSuccess(
                        it,
                        member
                    )
                )
            }
            sendEvent(MediaEvent.Connected(mediaTracks))
        }

        // The failure is reported and sent per track. handleEvent is the method that resubscribes
        // a track on a later retry.
        override fun onConnectStreamFailure(mediaTracks: List<MediaTrack>, cause: ConnectionErrorDetails) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logError(
                        "${this@MemberConnectorImpl.javaClass.simpleName}:${System.identityHashCode(this@MemberConnectorImpl)}",
                        "onConnectStreamFailure() called with: mediaTracks = [$mediaTracks], cause = [$cause], ${member.state()}"
                    )
                } catch (e: Exception) {
                }
            }
            mediaTracks.forEach {
                mediaTrackMonitoring.onStateChange(
                    SubscribeFailure(
                        it,
                        member,
                        cause
                    )
                )
                sendEvent(MediaEvent.ConnectionFailure(it))
            }
        }

        // Reports the device error, records it in analytics with empty strings in place of a
        // missing message or cause, and then treats the track as removed.
        override fun onVideoDeviceError(mediaTrack: MediaTrack, error: DeviceError) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logError(
                        "${this@MemberConnectorImpl.javaClass.simpleName}:${System.identityHashCode(this@MemberConnectorImpl)}",
                        "onVideoDeviceError() called with: mediaTrack = [$mediaTrack], error = [$error], ${member.state()}"
                    )
                } catch (e: Exception) {
                }
            }
            mediaTrackMonitoring.onStateChange(SubscriberTrackEvent.VideoDeviceError(mediaTrack, member, error))
            // The event name is computed while the arguments are evaluated, so an unknown source
            // throws before handleTrackRemoved runs.
            analytics.trackEvent(
                when (mediaTrack.mediaSource) {
                    MediaSource2.Camera.instance -> "ZConf-CameraStreamError"
                    MediaSource2.Screen.instance -> "ZConf-ScreenShareError"
                    else -> error("videoType can't be of type ${mediaTrack.mediaSource}, ${member.state()}")
                },
                hashMapOf(
                    "errorMessage" to (error.message().orEmpty()),
                    "errorCause" to (error.cause().orEmpty()),
                    "streamId" to member.createdAt.toString()
                )
            )
            handleTrackRemoved(mediaTrack)
        }

        // CONNECTING and DISCONNECTED both count as reconnecting, and only CONNECTED counts as
        // reconnected.
        override fun onReconnection(
            remote: Boolean,
            newState: ConnectionState,
            mediaTracks: List<MediaTrack>,
            cause: ConnectionStateCause
        ) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${javaClass.simpleName}:${System.identityHashCode(this)}",
                        "onReconnection() called with: remote = [$remote], newState = [$newState], mediaTracks = [$mediaTracks], cause = [$cause], ${member.state()}"
                    )
                } catch (e: Exception) {
                }
            }
            val isReconnecting = when (newState) {
                ConnectionState.CONNECTING -> true
                ConnectionState.CONNECTED -> false
                ConnectionState.DISCONNECTED -> true
            }
            // Monitoring gets an entry for every current item of the member, while the view event
            // carries only the tracks passed in.
            member.items.forEach {
                mediaTrackMonitoring.onStateChange(
                    ReconnectionStateChange(it, member, newState, cause, remote)
                )
            }
            if (isReconnecting) {
                sendEvent(MediaEvent.OnReconnecting(mediaTracks))
            } else {
                sendEvent(MediaEvent.OnReconnected(mediaTracks))
            }
        }

        // Reports the error against every current item, sends Started when
        // member.items.hasNoTracks() reports true, and then runs track removal for each item,
        // which sends OnError per item.
        override fun onError(error: MemberError) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logError(
                        "${this@MemberConnectorImpl.javaClass.simpleName}:${System.identityHashCode(this@MemberConnectorImpl)}",
                        "onError() called with: error = [$error], ${member.state()}"
                    )
                } catch (e: Exception) {
                }
            }
            member.items.forEach { mediaTrack ->
                mediaTrackMonitoring.onStateChange(
                    ConnectionError(
                        mediaTrack = mediaTrack,
                        mediaStream = member,
                        memberError = error
                    )
                )
            }

            if (member.items.hasNoTracks()) {
                sendEvent(MediaEvent.Started)
            }

            member.items.forEach { mediaTrack ->
                handleTrackRemoved(mediaTrack)
            }
        }

        // Sends RemoveError before choosing a sink, so that event goes out even when an unknown
        // source then throws.
        override fun getVideoViewRenderer(mediaTrack: MediaTrack): VideoSink {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${this@MemberConnectorImpl.javaClass.simpleName}:${System.identityHashCode(this@MemberConnectorImpl)}",
                        "getVideoViewRenderer() called with: mediaTrack = [$mediaTrack], ${member.state()}"
                    )
                } catch (e: Exception) {
                }
            }
            sendEvent(MediaEvent.RemoveError(mediaTrack = mediaTrack))
            return when (mediaTrack.mediaSource) {
                MediaSource2.Camera.instance -> cameraViewRenderer()
                MediaSource2.Screen.instance -> screenShareViewRenderer()
                else -> error("videoType can't be of type ${mediaTrack.mediaSource}, ${member.state()}")
            }
        }

        // Every resolution change goes to monitoring, but only screen tracks produce a view event
        // with the new size.
        override fun onFrameResolutionChanged(mediaTrack: MediaTrack, videoWidth: Int, videoHeight: Int, rotation: Int) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${this@MemberConnectorImpl.javaClass.simpleName}:${System.identityHashCode(this@MemberConnectorImpl)}",
                        "onFrameResolutionChanged() called with: mediaTrack = [$mediaTrack], " +
                                "videoWidth = [$videoWidth], videoHeight = [$videoHeight], rotation = [$rotation], ${member.state()}"
                    )
                } catch (e: Exception) {
                }
            }
            mediaTrackMonitoring.onStateChange(
                FrameResolutionChanged(
                    mediaTrack,
                    member,
                    imageH = videoHeight,
                    imageW = videoWidth,
                    imageRotation = rotation
                )
            )
            if (mediaTrack.mediaSource is MediaSource2.Screen) {
                sendEvent(MediaEvent.ScreenShareFrameSizeChanged(videoWidth, videoHeight))
            }
        }
    }

    /**
     * Each event is sent from its own coroutine in the stored scope, so callers never block on the
     * rendezvous channel. This relies on start having set scope.
     */
    private fun sendEvent(event: MediaEvent) {
        scope.launch {
            eventChannel.send(event)
        }
    }

    /**
     * Flushes only when collecting changes from true to false. For example, with pending [a, b],
     * setCollectingEnabled(false) connects [a, b]; a second call with false finds shouldFlush
     * false and does nothing.
     */
    private fun setCollectingEnabled(enabled: Boolean) {
        val shouldFlush = collectingEnabled && !enabled
        collectingEnabled = enabled
        if (shouldFlush) {
            // The snapshot is taken and the list cleared before connecting, so the list handed on
            // is not the one being emptied.
            val bufferedTracks = pendingCameraTracks.toList()
            pendingCameraTracks.clear()
            if (bufferedTracks.isNotEmpty()) {
                connectTracks(bufferedTracks)
            }
        }
    }

    /**
     * True only when a layout exists, focus mode is on, and this member's createdAt, as a string,
     * is not among the spotlight users. A null layout gives false, which turns collecting off.
     */
    private fun isFocusModeActive(layout: MediaLayout?): Boolean =
        layout?.enableFocusMode == true && layout.spotlightUsers.contains(member.createdAt.toString()).not()

    /**
     * Splits the tracks by their connected flag. Already connected tracks get an immediate
     * Connected event, and the rest are announced as Connecting and then subscribed. For example,
     * [a connected, b not] with didRendered false gives Connected([a]), Connecting([b], false),
     * and a subscription of [b].
     */
    private fun connectTracks(mediaTracks: List<MediaTrack>, didRendered: Boolean = false) {
        mediaTracks
            .filter { it.connected }
            .also { if (it.isNotEmpty()) sendEvent(MediaEvent.Connected(it)) }

        mediaTracks
            .filterNot { it.connected }
            .also {
                if (it.isEmpty()) {
                    if (DebugFlags.enabled) {
                        try {
                            AppGlobals.analytics.logError(
                                "${this.javaClass.simpleName}:${System.identityHashCode(this)}",
                                "connectTracks() -> All tracks are already connected. No need to do anything further. , ${member.state()}"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    // Because also is inline, this return leaves connectTracks itself, so when
                    // every track is already connected, nothing is monitored, announced or
                    // subscribed.
                    return
                }
            }
            .also { t ->
                if (didRendered) {
                    t.forEach {
                        mediaTrackMonitoring.onStateChange(SubscribeRetryAttempt(it, member))
                    }
                }
            }.also {
                sendEvent(MediaEvent.Connecting(it, didRendered))
            }
            .also { mediaTrackList ->
                if (DebugFlags.enabled) {
                    try {
                        AppGlobals.analytics.logDebug(
                            "${this.javaClass.simpleName}:${System.identityHashCode(this)}",
                            "connectStream() called with: mediaTracks = [$mediaTrackList], isReconnection = [$didRendered], , ${member.state()}"
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            .also { member.subscribeTracks(it) }
    }

    /**
     * Resets the camera-frame flag only for camera tracks, and always reports the track to the
     * views as an error.
     */
    private fun handleTrackRemoved(mediaTrack: MediaTrack) {
        if (mediaTrack.mediaSource is MediaSource2.Camera) {
            cameraFrameRendered = false
        }
        sendEvent(MediaEvent.OnError(mediaTrack))
    }
}
