package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import org.webrtc.IceCandidate

/**
 * Base of the connections a member holds to the plugins of a media server.
 */
abstract class BaseMemberConnection(
    mediator: Mediator,
    initConnectionEvent: InitConnectionEvent,
    sourceMediaServer: String,
    pluginType: PluginType,
    mediaStreamPlugin: PeerSignaling,
    protected val coroutineScope: CoroutineScope
) : NamedItem {

    private val mediator: Mediator

    private val pluginType: PluginType

    protected val mediaStreamPlugin: PeerSignaling

    private val initConnectionEvent: InitConnectionEvent

    val sourceMediaServer: String

    var closed = false

    /**
     * subscriptions: <handleId, pluginStream>
     */
    private val subscriptions = mutableMapOf<Long, PluginStream>()

    /**
     * connectedStreams: <streamId, listOfStreams>
     */
    protected val connectedStreams = ConnectionCache<Long, MutableList<Stream>>("MediaServer-$sourceMediaServer: connectedStreams")

    /**
     * Flag bits per stream id.
     */
    private val stateFlags = mutableMapOf<Long, Int>()

    val streamStates = mutableMapOf<Long, Any>()

    /**
     * ICE
     *
     * Key: handleId / mountpointId
     */
    private val iceFailed = mutableMapOf<Long, Boolean>()
    private val iceErrors = mutableMapOf<Long, IceConnectionError>()

    /**
     * Contains information about the connection timers, for example, attempts or timestamp
     *
     * Key: handleId / mountpointId
     */
    private val iceRestartTimers = mutableMapOf<Long, SessionTimings>()

    init {
        this.mediator = mediator
        this.pluginType = pluginType
        this.mediaStreamPlugin = mediaStreamPlugin
        this.initConnectionEvent = initConnectionEvent

        this.sourceMediaServer = sourceMediaServer
    }

    protected abstract suspend fun handleGotStreamFromClient(handleId: Long, streamFromClient: StreamFromClient)

    protected abstract suspend fun handleNoStreamFromClient(handleId: Long, streamFromClient: StreamFromClient)

    protected abstract suspend fun handleFallbackVideoOff(mountPointId: Long?, handleId: Long, fallbackVideoOff: FallbackVideoOff)

    protected abstract suspend fun handleSdpOffer(mountPointId: Long?, handleId: Long, sdpOffer: SdpOffer)

    protected abstract suspend fun handleSdpAnswer(handleId: Long, sdpAnswer: SdpAnswer)

    protected abstract suspend fun setConnectionState(mountPointId: Long?, handleId: Long, bridgeConnectionState: ConnectionState, cause: ConnectionStateCause)

    protected abstract suspend fun sendMediaEvent(mountPointId: Long?, handleId: Long, mediaEvent: Labeled)

    abstract suspend fun restartIce(mountPointId: Long?, handleId: Long)

    protected abstract suspend fun hangUpPlugin(mountPointId: Long?, handleId: Long)

    protected fun attachPlugin(mountPointId: Long?, handleId: Long) {
        val pls: PluginStream = createPluginStream(
            sessionConfig = mediator.preferences.getString(handleId.toString()),
            pluginType = pluginType,
            false,
            2,
            handleId = handleId,
            isVideoDisabledProvider = {
                !hasFlag(resolveStreamId(mountPointId, handleId), 134217728)
            },
            traceId = "PluginId-$handleId",
            mediaEventFn = { mediaEvent, response ->
                coroutineScope.launch {
                    dispatchMediaEvent(mountPointId, handleId, mediaEvent, response)
                }
            },
            failureFn = {
                coroutineScope.launch {
                    hangUpPlugin(mountPointId, handleId)
                }
            }
        )

        // manage plugins until they're disposed
        subscriptions[handleId] = pls
        pls.attachToMediator(mediator)
    }

    protected fun detachPlugin(
        manualHangUp: Boolean,
        mountPointId: Long?,
        handleId: Long
    ) {
        // Runs without being awaited, so the caller returns before the detach finishes.
        // hangUpPlugin runs only after a successful detach that was requested as a manual hang-up.
        // A failed detach is reported as a media event instead.
        coroutineScope.launch {
            when (val result = mediaStreamPlugin.detach(handleId)) {
                is TrickleResult.Success -> if (manualHangUp) hangUpPlugin(mountPointId, handleId)
                is TrickleResult.Failure -> sendMediaEvent(mountPointId, handleId, failureEvent("DETACH_PLUGIN", result))
            }
        }
    }

    protected fun clearFlag(streamId: Long, flag: Int) {
        // Clears only the given bits and keeps the rest, so 0b111 with flag 0b010 becomes 0b101.
        // An absent entry is stored as 0.
        stateFlags[streamId] = (stateFlags[streamId] ?: 0) and flag.inv()
    }

    protected fun setFlag(streamId: Long, flag: Int) {
        stateFlags[streamId] = (stateFlags[streamId] ?: 0) or flag
    }

    /**
     * True only when every bit of flag is set. With flags 0b101, flag 0b100 gives true and flag
     * 0b110 gives false, and flag 0 is always true.
     */
    fun hasFlag(streamId: Long, flag: Int): Boolean {
        val flags = stateFlags[streamId] ?: 0
        return (flags and flag) == flag
    }

    /**
     * Removes the matching stream from the connected streams; null when there is none.
     */
    protected suspend fun removeConnectedStream(mountPointId: Long?, handleId: Long, stream: Stream): Unit? {
        val streamId = resolveStreamId(mountPointId, handleId)
        // Guarded by the cache mutex, as in replaceConnectedStreams and dispose. Only the first
        // stream whose id and mid both match is removed.
        return connectedStreams.mutex.withLock {
            connectedStreams.logDebug(connectedStreams.name) { "$connectedStreams: accessing values" }
            val streams = connectedStreams.map[streamId]
            if (streams != null) {
                val match = streams.firstOrNull { it.id == stream.id && it.mid == stream.mid }
                if (match != null) {
                    streams.remove(match)
                    return Unit
                }
            }
            null
        }
    }

    override fun getName(): String = initConnectionEvent.mediaServer

    /**
     * Stores the streams not marked with disabled = false, each assigned to the handle id.
     */
    protected suspend fun replaceConnectedStreams(mountPointId: Long?, handleId: Long, connectedStreams2: List<Stream>) {
        val streamId = resolveStreamId(mountPointId, handleId)
        // This mutates the caller's Stream objects by setting mountPointId to handleId. With
        // disabled values [true, false, null], the first and last are kept.
        val streams = connectedStreams2.filter { it.disabled != false }.onEach { it.mountPointId = handleId }
        connectedStreams.mutex.withLock {
            connectedStreams.logDebug(connectedStreams.name) { "$connectedStreams: accessing values" }
            // Replaces the whole list for the stream id. Later removals act on this new list, not
            // on the caller's.
            connectedStreams.map[streamId] = streams.toMutableList()
        }
    }

    suspend fun trickle(mountPointId: Long?, handleId: Long, candidate: IceCandidate) {
        when (val result = mediaStreamPlugin.trickle(handleId, candidate)) {
            is TrickleResult.Success -> Unit
            is TrickleResult.Failure -> sendMediaEvent(mountPointId, handleId, failureEvent("TRICKLE", result))
        }
    }

    suspend fun trickleCompleted(mountPointId: Long?, handleId: Long) {
        when (val result = mediaStreamPlugin.trickleCompleted(handleId)) {
            is TrickleResult.Success -> Unit
            is TrickleResult.Failure -> sendMediaEvent(mountPointId, handleId, failureEvent("TRICKLE_COMPLETED", result))
        }
    }

    /**
     * Streaming plugins key their state by mount point and all others by handle. The !! throws
     * NullPointerException when the id needed for this plugin type is null, so streaming callers
     * must pass a mountPointId.
     */
    protected fun resolveStreamId(mountPointId: Long?, handleId: Long?): Long =
        if (pluginType == PluginType.STREAMINGPLUGIN) mountPointId!! else handleId!!

    protected suspend fun launchIceRestart(mountPointId: Long?, handleId: Long) {
        val streamId = resolveStreamId(mountPointId, handleId)
        // The failure is recorded before DISCONNECTED is reported.
        iceFailed[streamId] = true

        val throwable = IceConnectionError(
            "ICE connection of the peer connection failed.",
            "IceConnectionState failed.",
            1
        )

        iceErrors[streamId] = throwable

        setConnectionState(mountPointId, handleId, ConnectionState.DISCONNECTED, throwable)

        val restart: suspend () -> Unit = { restartIce(mountPointId, handleId) }

        val streamIdOfIceRestartState = resolveStreamId(mountPointId, handleId)
        // Timings are created on the first failure for a stream id and kept until removeConnection
        // or dispose.
        val iceRestartState = iceRestartTimers[streamIdOfIceRestartState] ?: SessionTimings().also {
            iceRestartTimers[streamIdOfIceRestartState] = it
        }
        // no restart once the timeout has passed, unless attempts is -1
        if (iceRestartState.attempts != -1
            && System.currentTimeMillis() - iceRestartState.lastStart > iceRestartState.timeout
        ) {
            return
        }
        // Not awaited, so this returns before the restart completes.
        coroutineScope.launch {
            restart()
        }
    }

    /**
     * Disposes the plugin stream before forgetting it. connectedStreams is left unchanged.
     */
    fun removeConnection(streamId: Long) {
        subscriptions[streamId]?.dispose()
        subscriptions.remove(streamId)
        stateFlags.remove(streamId)
        streamStates.remove(streamId)
        iceFailed.remove(streamId)
        iceErrors.remove(streamId)
        iceRestartTimers.remove(streamId)
    }

    protected suspend fun dispose() {
        // dispose all plugin streams
        for (subscription in subscriptions.values) {
            subscription.dispose()
        }
        subscriptions.clear()

        // Only connectedStreams is cleared under its mutex. The other maps are cleared without
        // locking.
        connectedStreams.mutex.withLock {
            connectedStreams.logDebug(connectedStreams.name) { "$connectedStreams: accessing values" }
            connectedStreams.map.clear()
        }
        stateFlags.clear()
        streamStates.clear()
        iceFailed.clear()
        iceErrors.clear()
        iceRestartTimers.clear()
    }

    /**
     * Each cast throws ClassCastException when the decoded payload is not the expected type.
     */
    private suspend fun dispatchMediaEvent(mountPointId: Long?, handleId: Long, signalingType: RoomCallback, message: String) {
        when (signalingType) {
            SessionEvent.NO_STREAM_FROM_CLIENT -> handleNoStreamFromClient(handleId, message.decode(JSON) as StreamFromClient)
            SessionEvent.GOT_STREAM_FROM_CLIENT -> handleGotStreamFromClient(handleId, message.decode(JSON) as StreamFromClient)
            SessionEvent.FALLBACK_VIDEO_OFF -> handleFallbackVideoOff(mountPointId, handleId, message.decode(JSON) as FallbackVideoOff)
            SessionEvent.SUBSCRIBE_TO_STREAM -> {
                val subscribeToStream = message.decode(JSON) as SubscribeToStream
                val streams = subscribeToStream.data.streams
                // The streams are stored before the offer is handled, so handleSdpOffer sees them.
                replaceConnectedStreams(mountPointId, handleId, streams)
                handleSdpOffer(mountPointId, handleId, subscribeToStream.resolveMedia())
            }
            else -> when (signalingType) { // for all other MediaEvents
                SignalingType.SDP_OFFER -> handleSdpOffer(mountPointId, handleId, message.decode(JSON) as SdpOffer)
                SignalingType.SDP_ANSWER -> handleSdpAnswer(handleId, message.decode(JSON) as SdpAnswer)
                SignalingType.HANG_UP -> {
                    val streamId = resolveStreamId(mountPointId, handleId)
                    iceFailed[streamId] = true
                    iceErrors[streamId] = IceConnectionError(
                        "ICE connection of the peer connection failed.",
                        "IceConnectionState failed at the media server.",
                        1
                    )
                    // manualHangUp is true, so hangUpPlugin follows a successful detach.
                    detachPlugin(true, mountPointId, handleId)
                }
                else -> logError("MediaServer-$sourceMediaServer") { "$signalingType media event has not been implemented! $message" }
            }
        }
    }

    private fun failureEvent(mediaEvent: String, failure: TrickleResult.Failure): ErrorInfo2 {
        val errorDetails: ErrorInfo2.ErrorInfoDetails = when (failure) {
            is TrickleResult.Failure.Coded -> {
                ErrorInfo2.ErrorInfoDetails(failure.code, formatMediaEventError(mediaEvent), failure.reason)
            }
            is TrickleResult.Failure.Other -> {
                ErrorInfo2.ErrorInfoDetails(reason = failure.message(), context = formatMediaEventError(mediaEvent))
            }
        }

        return errorDetails
    }

    private fun formatMediaEventError(mediaEvent: String) = "$mediaEvent media event failed."
}
