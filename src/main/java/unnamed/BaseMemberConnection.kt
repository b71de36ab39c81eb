/*
 * Keeps one member's connections to a media server's plugins and sends each plugin's media events
 * to hooks that subclasses implement. attachPlugin creates a plugin stream whose events and
 * failures start coroutines on coroutineScope. Events go to dispatchMediaEvent, which decodes the
 * JSON payload and calls the open handle methods; by default these forward to the abstract on and
 * report methods. Every per-stream map is keyed by the id from resolveStreamId. removeConnection
 * drops one id's state and dispose clears all of it. Only connectedStreams is guarded by a mutex.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.webrtc.IceCandidate
import io.reactivex.rxjava3.disposables.Disposable as PluginStream
import unnamed.JsonSettingsKt.JSON
import unnamed.KeyedStore as ConnectionCache
import unnamed.SessionHost as Mediator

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

    /**
     * Chooses the key that resolveStreamId returns: the mountpoint id for STREAMINGPLUGIN,
     * otherwise the handle id.
     */
    private val pluginType: PluginType

    /**
     * Receives the detach, trickle and trickleCompleted calls. Each call returns a TrickleResult,
     * and a Failure is reported through sendMediaEvent.
     */
    protected val mediaStreamPlugin: PeerSignaling

    private val initConnectionEvent: InitConnectionEvent

    val sourceMediaServer: String

    var closed = false

    /**
     * subscriptions: <streamId, pluginStream>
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

    /**
     * Public, and also exposed to subclasses as negotiatingHandles. Its entries are removed per id
     * in removeConnection and all at once in dispose.
     */
    val streamStates = mutableMapOf<Long, Any>()

    /**
     * ICE
     *
     * Key: handleId / mountpointId
     */
    private val iceFailed = mutableMapOf<Long, Boolean>()
    /**
     * Holds the cause that goes with each true entry in iceFailed. Both launchIceRestart and the
     * HANG_UP branch of dispatchMediaEvent write the two maps together.
     */
    private val iceErrors = mutableMapOf<Long, IceConnectionError>()

    /**
     * Contains information about the connection timers, for example, attempts or timestamp
     *
     * Key: handleId / mountpointId
     */
    private val iceRestartTimers = mutableMapOf<Long, SessionTimings>()

    /**
     * connectedStreams and publishedStreams build their cache names from the constructor parameter
     * sourceMediaServer, not from the property. Because of that, they do not depend on this block
     * having run before them.
     */
    init {
        this.mediator = mediator
        this.pluginType = pluginType
        this.mediaStreamPlugin = mediaStreamPlugin
        this.initConnectionEvent = initConnectionEvent

        this.sourceMediaServer = sourceMediaServer
    }

    /**
     * dispatchMediaEvent calls these open handle methods. Each one forwards to the matching
     * abstract hook, so a subclass can override either layer.
     */
    protected open suspend fun handleGotStreamFromClient(handleId: Long, streamFromClient: StreamFromClient) = onGotStreamFromClient(handleId, streamFromClient)

    protected open suspend fun handleNoStreamFromClient(handleId: Long, streamFromClient: StreamFromClient) = onNoStreamFromClient(handleId, streamFromClient)

    protected open suspend fun handleFallbackVideoOff(mountPointId: Long?, handleId: Long, fallbackVideoOff: FallbackVideoOff) = onFallbackVideoOff(mountPointId, handleId, fallbackVideoOff)

    protected open suspend fun handleSdpOffer(mountPointId: Long?, handleId: Long, sdpOffer: SdpOffer) = onSdpOffer(mountPointId, handleId, sdpOffer)

    protected open suspend fun handleSdpAnswer(handleId: Long, sdpAnswer: SdpAnswer) = onSdpAnswer(handleId, sdpAnswer)

    /**
     * launchIceRestart calls this with DISCONNECTED and the IceConnectionError it just stored.
     */
    protected open suspend fun setConnectionState(mountPointId: Long?, handleId: Long, bridgeConnectionState: ConnectionState, cause: ConnectionStateCause) = reportReconnection(mountPointId, handleId, bridgeConnectionState, cause)

    /**
     * Reports detach and trickle failures. The default sends them to reportError.
     */
    protected open suspend fun sendMediaEvent(mountPointId: Long?, handleId: Long, mediaEvent: Labeled) = reportError(mountPointId, handleId, mediaEvent)

    open suspend fun restartIce(mountPointId: Long?, handleId: Long) = onRestartIce(mountPointId, handleId)

    /**
     * Runs when the plugin stream reports a failure, and after a successful detach that was asked
     * for as a manual hang-up.
     */
    protected open suspend fun hangUpPlugin(mountPointId: Long?, handleId: Long) = reportStreamDisconnected(mountPointId, handleId)

    // region The member connections' own names for the media events above

    abstract suspend fun onGotStreamFromClient(sessionHandle: Long, event: StreamFromClient)

    abstract suspend fun onNoStreamFromClient(sessionHandle: Long, event: StreamFromClient)

    abstract suspend fun onFallbackVideoOff(transactionId: Long?, handle: Long, message: FallbackVideoOff)

    abstract suspend fun onSdpOffer(transactionId: Long?, handle: Long, sdpOffer: SdpOffer)

    abstract suspend fun onSdpAnswer(handle: Long, event: SdpAnswer)

    abstract suspend fun reportReconnection(transactionId: Long?, handle: Long, connectionState: ConnectionState, connectionStateCause: ConnectionStateCause)

    abstract suspend fun reportError(transactionId: Long?, handle: Long, error: Labeled)

    abstract suspend fun onRestartIce(transactionId: Long?, handle: Long)

    abstract suspend fun reportStreamDisconnected(transactionId: Long?, handle: Long)

    /** The media server the connection belongs to (its name). */
    protected val mediaServerInfo: NamedItem
        get() = this

    /** The streams published on each handle. */
    protected val publishedStreams = ConnectionCache<Long, List<Stream>>("MediaServer-$sourceMediaServer: publishedStreams")

    /** Handles with a negotiation (offer and answer) under way. */
    protected val negotiatingHandles: MutableMap<Long, Any>
        get() = streamStates

    /** Handles whose ICE connection failed and that reconnect, with the cause of each. */
    protected val reconnectingHandles: MutableMap<Long, Boolean>
        get() = iceFailed

    /**
     * These getters return the private map instances themselves. A subclass that writes through
     * them changes the same state that removeConnection and dispose clear.
     */
    protected val reconnectCauses: MutableMap<Long, IceConnectionError>
        get() = iceErrors

    protected val reconnectData: MutableMap<Long, SessionTimings>
        get() = iceRestartTimers

    /**
     * hasState, addState and removeState are other names for hasFlag, setFlag and clearFlag on the
     * same stateFlags map.
     */
    protected fun hasState(streamId: Long, flag: Int) = hasFlag(streamId, flag)

    protected fun addState(streamId: Long, flag: Int) = setFlag(streamId, flag)

    protected fun removeState(streamId: Long, flag: Int) = clearFlag(streamId, flag)

    /**
     * registerHandle attaches a plugin and unregisterHandle drops every per-id entry. Neither one
     * touches connectedStreams or publishedStreams.
     */
    protected fun registerHandle(mountPointId: Long?, handleId: Long) = attachPlugin(mountPointId, handleId)

    protected fun unregisterHandle(streamId: Long) = removeConnection(streamId)

    open suspend fun disposeMembers() = dispose()

    // endregion

    protected fun attachPlugin(mountPointId: Long?, handleId: Long) {
        // The callbacks are plain functions but the handlers suspend, so each callback starts its
        // own coroutine. isVideoDisabledProvider returns true while the resolved stream lacks that
        // flag bit, and flags can change between calls.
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
                    // Each event runs in a separate coroutine, so this code does not itself put
                    // the handling of successive events in order.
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
        subscriptions[resolveStreamId(mountPointId, handleId)] = pls
        // The stream is stored under the resolved id before it is attached, so removeConnection or
        // dispose can dispose it later.
        pls.attachToMediator(mediator)
    }

    protected fun detachPlugin(
        manualHangUp: Boolean,
        mountPointId: Long?,
        handleId: Long
    ) {
        // Detach runs in a new coroutine and this method returns at once. On success, hangUpPlugin
        // runs only when manualHangUp is true. A failure becomes a DETACH_PLUGIN error.
        coroutineScope.launch {
            when (val result = mediaStreamPlugin.detach(handleId)) {
                is TrickleResult.Success -> if (manualHangUp) hangUpPlugin(mountPointId, handleId)
                is TrickleResult.Failure -> sendMediaEvent(mountPointId, handleId, failureEvent("DETACH_PLUGIN", result))
            }
        }
    }

    protected fun clearFlag(streamId: Long, flag: Int) {
        // A missing id counts as 0, so clearing still leaves an entry. Example: flags 0b0110,
        // clearing 0b0010, gives 0b0100.
        stateFlags[streamId] = (stateFlags[streamId] ?: 0) and flag.inv()
    }

    protected fun setFlag(streamId: Long, flag: Int) {
        // Example: flags 0b0100, setting 0b0001, gives 0b0101. A missing id starts from 0.
        stateFlags[streamId] = (stateFlags[streamId] ?: 0) or flag
    }

    fun hasFlag(streamId: Long, flag: Int): Boolean {
        val flags = stateFlags[streamId] ?: 0
        // All bits of flag must be set. Flags 0b0100 checked against 0b0110 give false, and a flag
        // of 0 always gives true.
        return (flags and flag) == flag
    }

    /**
     * Removes the matching stream from the connected streams; null when there is none.
     */
    protected suspend fun removeConnectedStream(mountPointId: Long?, handleId: Long, stream: Stream): Unit? {
        val streamId = resolveStreamId(mountPointId, handleId)
        // withLock is inline, so the return Unit inside it leaves the function directly, and the
        // mutex is still released. Only the first stream whose id and mid both match is removed.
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

    /**
     * Returns the media server named in the init event, not sourceMediaServer. mediaServerInfo
     * returns this object, so its name comes from here too.
     */
    override fun getName(): String = initConnectionEvent.mediaServer

    /**
     * Stores the streams not marked with disabled = true, each assigned to the handle id.
     */
    protected suspend fun replaceConnectedStreams(mountPointId: Long?, handleId: Long, connectedStreams2: List<Stream>) {
        val streamId = resolveStreamId(mountPointId, handleId)
        // This mutates the caller's Stream objects by setting mountPointId to handleId. With
        // disabled values [true, false, null], the last two are kept.
        val streams = connectedStreams2.filter { it.disabled != true }.onEach { it.mountPointId = handleId }
        connectedStreams.mutex.withLock {
            connectedStreams.logDebug(connectedStreams.name) { "$connectedStreams: accessing values" }
            // The whole list for the id is replaced by a new mutable list. Later removals change
            // that list, not the caller's, although the Stream objects are shared.
            connectedStreams.map[streamId] = streams.toMutableList()
        }
    }

    suspend fun trickle(mountPointId: Long?, handleId: Long, candidate: IceCandidate) {
        // A success needs no action. A failure is reported with the context "TRICKLE media event
        // failed."
        when (val result = mediaStreamPlugin.trickle(handleId, candidate)) {
            is TrickleResult.Success -> Unit
            is TrickleResult.Failure -> sendMediaEvent(mountPointId, handleId, failureEvent("TRICKLE", result))
        }
    }

    suspend fun trickleCompleted(mountPointId: Long?, handleId: Long) {
        // Works like trickle, with TRICKLE_COMPLETED as the event name in the reported error.
        when (val result = mediaStreamPlugin.trickleCompleted(handleId)) {
            is TrickleResult.Success -> Unit
            is TrickleResult.Failure -> sendMediaEvent(mountPointId, handleId, failureEvent("TRICKLE_COMPLETED", result))
        }
    }

    /**
     * Example: with STREAMINGPLUGIN, mountPointId 7 and handleId 42 give 7; any other type gives
     * 42. If the chosen id is null, the !! throws NullPointerException.
     */
    protected fun resolveStreamId(mountPointId: Long?, handleId: Long?): Long =
        if (pluginType == PluginType.STREAMINGPLUGIN) mountPointId!! else handleId!!

    /**
     * Marks the stream as failed, stores the cause and reports DISCONNECTED before deciding
     * whether to restart, so the report happens even when no restart follows.
     */
    protected suspend fun launchIceRestart(mountPointId: Long?, handleId: Long) {
        val streamId = resolveStreamId(mountPointId, handleId)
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
        // The first failure for an id creates SessionTimings with its default values and keeps
        // them for later failures. The key is the same id as streamId above.
        val iceRestartState = iceRestartTimers[streamIdOfIceRestartState] ?: SessionTimings().also {
            iceRestartTimers[streamIdOfIceRestartState] = it
        }
        // no restart once the timeout has passed, unless attempts is -1
        if (iceRestartState.attempts != -1
            && System.currentTimeMillis() - iceRestartState.lastStart > iceRestartState.timeout
        ) {
            return
        }
        // The restart runs in a new coroutine, so the caller does not wait for onRestartIce.
        // Example: attempts 3, lastStart 1000, timeout 5000, now 7000: elapsed 6000 exceeds 5000,
        // so the method returns before reaching this line.
        coroutineScope.launch {
            restart()
        }
    }

    fun removeConnection(streamId: Long) {
        // Disposes the plugin stream before dropping it, then removes the id from every per-id map
        // except connectedStreams and publishedStreams.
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
        // The subscriptions are emptied before the mutex is taken. Only the connectedStreams clear
        // below runs under the lock.
        subscriptions.clear()

        connectedStreams.mutex.withLock {
            connectedStreams.logDebug(connectedStreams.name) { "$connectedStreams: accessing values" }
            connectedStreams.map.clear()
        }
        // publishedStreams is not cleared here.
        stateFlags.clear()
        streamStates.clear()
        iceFailed.clear()
        iceErrors.clear()
        iceRestartTimers.clear()
    }

    private suspend fun dispatchMediaEvent(mountPointId: Long?, handleId: Long, signalingType: RoomEvent, message: String) {
        when (signalingType) {
            // The payload is JSON decoded with the shared JSON settings. The cast must match the
            // class that the event type carries, or it throws.
            SessionEvent.NO_STREAM_FROM_CLIENT -> handleNoStreamFromClient(handleId, message.decode(JSON) as StreamFromClient)
            SessionEvent.GOT_STREAM_FROM_CLIENT -> handleGotStreamFromClient(handleId, message.decode(JSON) as StreamFromClient)
            SessionEvent.FALLBACK_VIDEO_OFF -> handleFallbackVideoOff(mountPointId, handleId, message.decode(JSON) as FallbackVideoOff)
            // The streams are stored before the offer is handled, so the offer handler finds them
            // in connectedStreams.
            SessionEvent.SUBSCRIBE_TO_STREAM -> {
                val subscribeToStream = message.decode(JSON) as SubscribeToStream
                val streams = subscribeToStream.data.streams
                replaceConnectedStreams(mountPointId, handleId, streams)
                handleSdpOffer(mountPointId, handleId, subscribeToStream.resolveMedia())
            }
            else -> when (signalingType) { // for all other MediaEvents
                SignalingType.SDP_OFFER -> handleSdpOffer(mountPointId, handleId, message.decode(JSON) as SdpOffer)
                SignalingType.SDP_ANSWER -> handleSdpAnswer(handleId, message.decode(JSON) as SdpAnswer)
                // Records an ICE failure for the stream, then detaches with manualHangUp true. A
                // successful detach therefore ends in reportStreamDisconnected, while no
                // DISCONNECTED state is reported here.
                SignalingType.HANG_UP -> {
                    val streamId = resolveStreamId(mountPointId, handleId)
                    iceFailed[streamId] = true
                    iceErrors[streamId] = IceConnectionError(
                        "ICE connection of the peer connection failed.",
                        "IceConnectionState failed at the media server.",
                        1
                    )
                    detachPlugin(true, mountPointId, handleId)
                }
                else -> logError("MediaServer-$sourceMediaServer") { "$signalingType media event has not been implemented! $message" }
            }
        }
    }

    /**
     * Coded failures keep their code and reason. Other failures take their reason from message().
     * Both carry a context such as "DETACH_PLUGIN media event failed."
     */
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

    /** A plugin stream of the handle, with the names this class gives its parts. */
    private fun createPluginStream(
        sessionConfig: Observable<ServerEvent>,
        pluginType: PluginType,
        isPublisher: Boolean?,
        idType: Int?,
        handleId: Long,
        isVideoDisabledProvider: () -> Boolean,
        traceId: String,
        mediaEventFn: (RoomEvent, String) -> Unit,
        failureFn: (Throwable) -> Unit,
    ): PluginStream = unnamed.createPluginStream(
        sessionConfig, pluginType, isPublisher, idType, handleId, isVideoDisabledProvider, traceId, mediaEventFn, failureFn
    )
}

/** The server events of one plugin handle. */
private fun CommunicationChannelMediator.getString(handleId: String): Observable<ServerEvent> = eventsFor(handleId)

/**
 * The mid that removeConnectedStream compares, taken from the stream's mId.
 */
private val Stream.mid: String?
    get() = mId

/** Decodes a media event's payload as the class that the caller casts it to. */
private inline fun <reified T> String.decode(json: Json): T = json.decodeFromString(json.serializersModule.serializer<T>(), this)
