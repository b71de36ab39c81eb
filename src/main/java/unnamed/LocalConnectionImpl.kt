/*
 * Drives the publishing side of the local member's media session and forwards its events to the
 * attached member. The first connectStream starts a chain of steps. initPublisherPlugin gets a
 * publisher handle, mapRoomToPlugin finds its room, and createPeerConnection builds and starts a
 * LocalPeerConnection. That connection's offer reaches publishStream, and the server's answer is
 * applied in onSdpAnswer. Public calls are launched on coroutineScope. Stream changes that arrive
 * while a negotiation runs, or before the peer connection exists, wait in pendingNewTracks or
 * pendingStreamsToDisconnect. onPeerConnected sends them once ICE connects. Per-handle data lives
 * in KeyedStore maps read and written under each store's mutex, and the helpers at the end map
 * plugin requests and stream fields to the names the class uses.
 */
package unnamed

import org.webrtc.VideoSink
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import unnamed.ApiResult as Result
import unnamed.AudioLevelTrack
import unnamed.AudioLevelTrack as RemoteTrack
import unnamed.CapturerError as CaptureFailure
import unnamed.ConnectionErrorDetails as JanusError
import unnamed.ConnectionState
import unnamed.ConnectionState as PeerState
import unnamed.DeviceError as CaptureError
import unnamed.FallbackVideoOff as DestroyedPeerMessage2
import unnamed.Labeled as MediaEventError
import unnamed.MediaLogger as AppLogger
import unnamed.PeerConnectionEvents as SessionRepository
import unnamed.RoomMappingResponse as PluginId
import unnamed.SessionHost as Mediator
import unnamed.Stream as AvSubscriber
import unnamed.StreamFromClient as GotStreamMessage
import unnamed.TrackRequest as TrackState

/**
 * Publisher connection built on BaseMemberConnection, whose state flags, handle maps and
 * published-stream store it reads and updates. It handles one publisher handle at a time:
 * publisherHandle stays -1 until the plugin answers, and goes back to -1 on disconnect or dispose.
 */
class LocalConnectionImpl(
    val mediator: Mediator,
    initConnectionEvent: InitConnectionEvent,
    sourceMediaServer: String,
    pluginType: PluginType,
    val localPlugin: ChatSyncService,
    val videoRoomMemberOutput: ConferenceSession,
    val localPeerConnectionFactory: LocalPeerConnectionFactory,
    coroutineScope: CoroutineScope,
) : BaseMemberConnection(
    mediator,
    initConnectionEvent,
    sourceMediaServer,
    pluginType,
    localPlugin,
    coroutineScope,
), LocalConnection {

    /**
     * Receives the events this connection forwards; most calls go through ?. so events are dropped
     * while it is null. It is set by attachLocalMember and cleared by disposeMembers.
     */
    var localMember: MemberControls? = null

    /**
     * Each triple is read as (audio wanted, video wanted, source), the way canReconnectStream
     * reads first and second. Streams wait here until the peer connection exists or the current
     * negotiation ends; createPeerConnection hands them to start and onPeerConnected sends them.
     */
    val pendingNewTracks = arrayListOf<Triple<Boolean, Boolean, MediaSource2>>()

    var publisherHandle = -1L

    /**
     * Set by createPeerConnection only after start returns; reportStreamDisconnected and
     * disposeMembers dispose it and set it to null.
     */
    var peerConnection: LocalPeerConnection? = null

    /**
     * Arms reportFailure: it is set when a connect, disconnect or plugin start begins, and
     * reportFailure reports and clears it. Only the first failure after each arming reaches the
     * member.
     */
    var negotiationPending = false

    /**
     * Per-handle StreamHolder created in initPublisherPlugin. Its jobs map holds at most one
     * pending lost-stream job per mId, which onNoStreamFromClient starts and onGotStreamFromClient
     * cancels.
     */
    var networkConditions = KeyedStore<Long, StreamHolder>("MediaServer-${mediaServerInfo.name}: networkConditions")

    /**
     * Disconnect requests that arrived during a negotiation. onPeerConnected sends them only when
     * no new tracks are waiting. While they wait, they stop reconnects of the streams they target
     * (canReconnectStream).
     */
    val pendingStreamsToDisconnect = arrayListOf<Triple<Boolean, Boolean, MediaSource2>>()

    /**
     * Holds an answer that arrived before the publish request succeeded, one per handle, so a
     * later answer replaces an earlier one. publishStream removes it and replays it.
     */
    var sdpAnswerEvents = KeyedStore<Long, SdpAnswer>("MediaServer-${mediaServerInfo.name}: sdpAnswerEvents")

    /**
     * Video mIds per handle for which a bitrate change was already requested, so each mId triggers
     * one request until the handle is disconnected or members are disposed.
     */
    val bitrateChangeSentMIds = KeyedStore<Long, MutableList<String>>("MediaServer-${mediaServerInfo.name}: bitrateChangeSentMIds")

    /**
     * mIds reported lost by the client and queued for reconnection, per handle, in the order their
     * lost-stream jobs ran. reconnectStream takes at most one per ICE connect.
     */
    val reconnectStreams = KeyedStore<Long, MutableList<String>>("MediaServer-${mediaServerInfo.name}: reconnectStreams")

    override fun setAudioLevelListener(audioLevelListener: AudioLevelTrack, handle: Long) {
        // Like the other forwarding calls, this returns before the work runs. If peerConnection is
        // null by the time the launched block runs, the call has no effect.
        coroutineScope.launch {
            peerConnection?.setAudioLevelListener(audioLevelListener, handle)
        }
    }

    /**
     * Three cases. Before the plugin was started, the streams are queued and the plugin start
     * begins. While negotiating, or before the peer connection exists, they are only queued.
     * Otherwise a negotiation starts at once. For example, two calls made before the plugin
     * answers both end up in pendingNewTracks, and createPeerConnection starts with both.
     */
    override fun connectStream(streams: List<Triple<Boolean, Boolean, MediaSource2>>) {
        coroutineScope.launch {
            // State flag 1 marks that the publisher plugin initialisation has been started
            if (!hasState(-1L, 1)) {
                // These tracks are not sent here: createPeerConnection passes the queue to start
                // once the room is mapped.
                pendingNewTracks.addAll(streams)
                negotiationPending = true
                initPublisherPlugin()
                return@launch
            }
            // Flag 1 is already set but the plugin or room request has not finished, or a
            // negotiation is running. The streams wait for onPeerConnected.
            if (negotiatingHandles[publisherHandle] == true || peerConnection == null) {
                pendingNewTracks.addAll(streams)
                return@launch
            }
            negotiationPending = true
            // Later connectStream and disconnectStream calls on this handle now queue instead of
            // negotiating.
            negotiatingHandles[publisherHandle] = true
            // A reconnect is in progress, so the member is told the streams are CONNECTING again.
            // This expects reconnectCauses to hold a cause for the handle.
            if (reconnectingHandles[publisherHandle] == true) {
                reportReconnection(
                    null,
                    publisherHandle,
                    ConnectionState.CONNECTING,
                    reconnectCauses[publisherHandle]!!
                )
            }
            peerConnection?.connectStreams(streams)
        }
    }

    override fun startCapture(mediaSource: MediaSource2) {
        coroutineScope.launch {
            peerConnection?.startCapture(mediaSource)
        }
    }

    override fun stopCapture(mediaSource: MediaSource2) {
        coroutineScope.launch {
            peerConnection?.stopCapture(mediaSource)
        }
    }

    override fun setTrackEnabled(mId: String, enabled: Boolean) {
        coroutineScope.launch {
            peerConnection?.setTrackEnabled(mId, enabled)
        }
    }

    override fun switchCamera(onSuccess: (Boolean) -> Unit, onFailure: () -> Unit) {
        coroutineScope.launch {
            peerConnection?.switchCamera(onSuccess, onFailure)
        }
    }

    override fun attachLocalMember(localMember: MemberControls) {
        coroutineScope.launch {
            // The assignment runs on coroutineScope, the same context the callbacks use when they
            // read localMember.
            this@LocalConnectionImpl.localMember = localMember
        }
    }

    override fun changeCaptureFormat(width: Int, height: Int) {
        coroutineScope.launch {
            peerConnection?.changeCaptureFormat(width, height)
        }
    }

    /**
     * While the publisher handle is negotiating, the streams are queued for onPeerConnected.
     * Otherwise this starts a negotiation itself. It does not check whether the plugin was
     * started.
     */
    override fun disconnectStream(streams: List<Triple<Boolean, Boolean, MediaSource2>>) {
        coroutineScope.launch {
            if (negotiatingHandles[publisherHandle] == true) {
                pendingStreamsToDisconnect.addAll(streams)
                return@launch
            }
            negotiationPending = true
            negotiatingHandles[publisherHandle] = true
            if (reconnectingHandles[publisherHandle] == true) {
                reportReconnection(
                    null,
                    publisherHandle,
                    ConnectionState.CONNECTING,
                    reconnectCauses[publisherHandle]!!
                )
            }
            peerConnection?.disconnectStreams(streams)
        }
    }

    override suspend fun onRestartIce(transactionId: Long?, handle: Long) {
        // Marked as negotiating so that stream changes made during the restart are queued. The ICE
        // CONNECTED that follows runs onPeerConnected, which sends them.
        negotiatingHandles[handle] = true
        peerConnection?.restartIce()
    }

    /**
     * Ignored: this side creates the offers (onOfferCreated) and only takes answers, in
     * onSdpAnswer.
     */
    override suspend fun onSdpOffer(transactionId: Long?, handle: Long, sdpOffer: SdpOffer) {}

    /**
     * Looks up the published stream with the message's mId under the handle and passes its handle
     * id, feed mId and the message state to the member. An unknown handle or mId is ignored.
     */
    override suspend fun onFallbackVideoOff(transactionId: Long?, handle: Long, message: DestroyedPeerMessage2) {
        // Only the list lookup runs under the lock; the list is searched after the lock is
        // released.
        val streams = publishedStreams.mutex.withLock {
            DebugLogger.logWithTag(publishedStreams, publishedStreams.tag) { "lock acquired" }
            publishedStreams.map[handle]
        }
        if (streams != null) {
            val stream = streams.firstOrNull { it.mId == message.mId }
            if (stream != null) {
                localMember?.onFallbackVideoOff(
                    stream.handleId(),
                    stream.feedMId!!,
                    message.state
                )
            }
        }
    }

    override suspend fun reportError(transactionId: Long?, handle: Long, error: MediaEventError) {
        // Forwarded regardless of handle or transaction; with no member attached the error is
        // dropped.
        localMember?.onError(error)
    }

    /**
     * Sends the member a copy of the streams published on the handle together with the new state
     * and cause. Nothing is reported for a handle with no published streams, for example before
     * publish succeeded.
     */
    override suspend fun reportReconnection(
        transactionId: Long?,
        handle: Long,
        connectionState: ConnectionState,
        connectionStateCause: ConnectionStateCause
    ) {
        val streams = ArrayList<AvSubscriber>()
        val published = publishedStreams.mutex.withLock {
            DebugLogger.logWithTag(publishedStreams, publishedStreams.tag) { "lock acquired" }
            publishedStreams.map[handle]
        } ?: return
        streams.addAll(published)
        localMember?.onReconnectionStateChanged(false, connectionState, streams, connectionStateCause)
    }

    /**
     * Tears down the publisher. The peer connection is disposed first in every case. If the handle
     * had no published streams, the method stops there and the per-handle stores keep their
     * entries.
     */
    override suspend fun reportStreamDisconnected(transactionId: Long?, handle: Long) {
        val connection = peerConnection
        if (connection != null) {
            connection.dispose()
            DebugLogger.log(this) { "peer connection disposed for handle $handle" }
            peerConnection = null
        }
        val publishedStreamList = publishedStreams.mutex.withLock {
            DebugLogger.logWithTag(publishedStreams, publishedStreams.tag) { "lock acquired" }
            publishedStreams.map.remove(handle)
        } ?: return
        // The cause of the drop is expected to be recorded for the handle before this is called.
        val connectionStateCause = reconnectCauses[handle]!!
        // With publisherHandle back at -1 and peerConnection null, a later connectStream queues
        // its streams instead of negotiating.
        publisherHandle = -1L
        bitrateChangeSentMIds.mutex.withLock {
            DebugLogger.logWithTag(bitrateChangeSentMIds, bitrateChangeSentMIds.tag) { "lock acquired" }
            bitrateChangeSentMIds.map.remove(handle)
        }
        reconnectStreams.mutex.withLock {
            DebugLogger.logWithTag(reconnectStreams, reconnectStreams.tag) { "lock acquired" }
            reconnectStreams.map.remove(handle)
        }
        sdpAnswerEvents.mutex.withLock {
            DebugLogger.logWithTag(sdpAnswerEvents, sdpAnswerEvents.tag) { "lock acquired" }
            sdpAnswerEvents.map.remove(handle)
        }
        unregisterHandle(handle)
        // The member gets the stream list that was removed above, not the live store.
        localMember?.onStreamsDisconnected(publishedStreamList, connectionStateCause)
    }

    /**
     * Flag 64 is cleared when publishStream begins and set once the publish request succeeds. An
     * answer that comes earlier is held in sdpAnswerEvents, and publishStream calls back here with
     * it once the flag is set. That second pass applies the answer.
     */
    override suspend fun onSdpAnswer(handle: Long, event: SdpAnswer) {
        // State flag 64 is set once the publish request has succeeded
        if (hasState(handle, 64)) {
            peerConnection?.setRemoteAnswer(event.sdp, event.type)
            return
        }
        sdpAnswerEvents.mutex.withLock {
            DebugLogger.logWithTag(sdpAnswerEvents, sdpAnswerEvents.tag) { "lock acquired" }
            sdpAnswerEvents.map[handle] = event
        }
    }

    /**
     * A failed request becomes an error such as "BITRATE_CHANGE media event failed." and goes to
     * the member through reportError. A success needs no further handling.
     */
    suspend fun bitrateChange(sessionHandle: Long, mid: String) {
        val response = localPlugin.bitrateChange(sessionHandle, mid)
        if (response is Result.Failure) {
            val error: JanusError = createJanusError("BITRATE_CHANGE", response)
            reportError(null, sessionHandle, error)
        }
    }

    /**
     * Handles the client saying one of its published streams has no media. It returns early for an
     * unknown handle or mId, a disabled stream, a video stream whose source the member reports as
     * video-off, or when the member's onNoStream does not return true. Otherwise it queues the mId
     * for reconnection through a cancellable job and tells the member the streams changed, passing
     * true.
     */
    override suspend fun onNoStreamFromClient(sessionHandle: Long, event: GotStreamMessage) {
        if (LogConfig.isDebugEnabled) {
            AppLogger.debug(javaClass.simpleName, "-", System.identityHashCode(this), "onNoStreamFromClient")
        }
        val bTracks = publishedStreams.mutex.withLock {
            DebugLogger.logWithTag(publishedStreams, publishedStreams.tag) { "lock acquired" }
            publishedStreams.map[sessionHandle]
        } ?: return
        val localSid = bTracks.firstOrNull {
            it.mId == event.mId
        } ?: return
        if (localSid.disabled == true) return
        if (localSid.type == "video" && localMember?.isVideoOff(localSid.source().mediaSource()) == true) return
        if (localMember?.onNoStream(localSid.handleId(), localSid.feedMId!!) != true) return
        val holder = networkConditions.mutex.withLock {
            DebugLogger.logWithTag(networkConditions, networkConditions.tag) { "lock acquired" }
            networkConditions.map[sessionHandle]
        }
        if (holder != null) {
            val mId = localSid.mId
            // The job only records the lost mId. If onGotStreamFromClient cancels it before it
            // runs, the mId is never queued for reconnection.
            val onStreamLost: suspend (String) -> Unit = { lostMId ->
                reconnectStreams.mutex.withLock {
                    reconnectStreams.map.getOrPut(sessionHandle) { mutableListOf() }.add(lostMId)
                }
            }
            // At most one pending job per mId; repeated no-stream events for the same mId add
            // nothing.
            if (holder.jobs[mId] == null) {
                val job = holder.scope.launch { onStreamLost(mId) }
                holder.jobs.putAll(mapOf(mId to job))
            }
        }
        // The store is read again so the member gets the list as it is after the suspending calls
        // above.
        val streams = publishedStreams.mutex.withLock {
            DebugLogger.logWithTag(publishedStreams, publishedStreams.tag) { "lock acquired" }
            publishedStreams.map[sessionHandle]
        }
        if (streams != null) {
            localMember?.onStreamsChanged(
                localSid.handleId(),
                localSid.feedMId!!,
                true,
                streams
            )
        }
    }

    /**
     * Handles the client saying a published stream has media again. For video it requests a
     * bitrate change, once per mId and handle. It then cancels that mId's pending lost-stream job
     * and tells the member the streams changed, passing false. An unknown handle or mId is
     * ignored.
     */
    override suspend fun onGotStreamFromClient(sessionHandle: Long, event: GotStreamMessage) {
        val subscriptions = publishedStreams.mutex.withLock {
            DebugLogger.logWithTag(publishedStreams, publishedStreams.tag) { "lock acquired" }
            publishedStreams.map[sessionHandle]
        } ?: return
        val reconnectStream = subscriptions.firstOrNull {
            it.mId == event.mId
        } ?: return
        if (event.kind == "video") {
            // Example: the first video event for mId "1" creates the list ["1"] and sends a
            // request. A second event for "1" finds it and sends nothing, and audio events send
            // none.
            val isMIdBitrateChangeSent = bitrateChangeSentMIds.mutex.withLock {
                DebugLogger.logWithTag(bitrateChangeSentMIds, bitrateChangeSentMIds.tag) { "lock acquired" }
                bitrateChangeSentMIds.map[sessionHandle]
            }
            if (isMIdBitrateChangeSent != null) {
                if (isMIdBitrateChangeSent.none { it == event.mId }) {
                    isMIdBitrateChangeSent.add(event.mId)
                    bitrateChange(
                        sessionHandle = sessionHandle,
                        mid = event.mId
                    )
                }
            } else {
                bitrateChangeSentMIds.mutex.withLock {
                    DebugLogger.logWithTag(bitrateChangeSentMIds, bitrateChangeSentMIds.tag) { "lock acquired" }
                    bitrateChangeSentMIds.map[sessionHandle] = mutableListOf(event.mId)
                }
                bitrateChange(
                    sessionHandle = sessionHandle,
                    mid = event.mId
                )
            }
        }

        val holder = networkConditions.mutex.withLock {
            DebugLogger.logWithTag(networkConditions, networkConditions.tag) { "lock acquired" }
            networkConditions.map[sessionHandle]
        }
        // Cancelling stops the mId from being queued in reconnectStreams if the job has not run
        // yet. The entry is removed so a later loss can start a new job.
        if (holder != null) {
            val mId = event.mId
            val job = holder.jobs[mId]
            if (job != null) {
                job.cancel()
                holder.jobs.remove(mId)
            }
        }

        val streams = publishedStreams.mutex.withLock {
            DebugLogger.logWithTag(publishedStreams, publishedStreams.tag) { "lock acquired" }
            publishedStreams.map[sessionHandle]
        }
        if (streams != null) {
            localMember?.onStreamsChanged(
                reconnectStream.handleId(),
                reconnectStream.feedMId!!,
                false,
                streams
            )
        }
    }

    /**
     * Tells the plugin that ICE restarted for the room. Passing true asks it to publish again. A
     * failure is reported as "ICE_RESTART_NOTIFY media event failed.".
     */
    suspend fun iceRestartNotify(sessionHandle: Long, roomId: Long, shouldPublishAfterReconnected: Boolean) {
        val iceRestart = localPlugin.iceRestartNotify(sessionHandle, roomId, shouldPublishAfterReconnected)
        if (iceRestart is Result.Failure) {
            val error: JanusError = createJanusError("ICE_RESTART_NOTIFY", iceRestart)
            reportError(null, sessionHandle, error)
        }
    }

    /**
     * Flag 1 is set on the pseudo-handle -1 before the request suspends, so connectStream calls
     * made meanwhile only queue their streams. On failure the flag is cleared, so the next
     * connectStream retries, and the failure is reported once through reportFailure.
     */
    private suspend fun initPublisherPlugin() {
        addState(-1L, 1)
        val plugin = localPlugin.initPlugin("init_videoroom_plugin_publisher")
        when (plugin) {
            is Result.Success -> {
                // The answer body is decoded as an InitPluginEvent, whose id becomes the publisher
                // handle.
                val event = plugin.value!!.responseString?.let {
                    JsonSettingsKt.JSON.decodeFromString(InitPluginEvent.InitPluginEventSerializer.INSTANCE as kotlinx.serialization.KSerializer<InitPluginEvent>, it)
                }!!
                publisherHandle = event.handleId
                // The holder's jobs share coroutineScope's context, and onNoStreamFromClient looks
                // the holder up by this handle.
                val holder = StreamHolder(coroutineScope.coroutineContext)
                networkConditions.mutex.withLock {
                    DebugLogger.logWithTag(networkConditions, networkConditions.tag) { "lock acquired" }
                    networkConditions.map[publisherHandle] = holder
                }
                registerHandle(null, publisherHandle)
                // Continues the chain: mapping the room leads to createPeerConnection for this
                // handle.
                mapRoomToPlugin(publisherHandle)
            }
            is Result.Failure -> {
                removeState(-1L, 1)
                reportFailure("INIT_PLUGIN", plugin)
            }
        }
    }

    /**
     * Runs on each ICE CONNECTED of the publisher connection. It first closes a running reconnect:
     * it clears the reconnect state, reports CONNECTED and tells the plugin to publish again. It
     * then starts at most one negotiation, in this order of preference: one lost stream, then all
     * queued new tracks, then all queued disconnects. For example, with a lost mId and queued
     * tracks, only the lost stream goes out now.
     */
    private suspend fun onPeerConnected(handle: Long, roomId: Long) {
        if (reconnectingHandles[handle] == true) {
            // The cause is read before the maps are cleared so it can still go into the CONNECTED
            // report.
            val connectionStateCause = reconnectCauses[handle]!!
            reconnectingHandles.remove(handle)
            reconnectCauses.remove(handle)
            reconnectData.remove(handle)
            reportReconnection(null, handle, ConnectionState.CONNECTED, connectionStateCause)
            iceRestartNotify(handle, roomId, true)
        }
        if (reconnectStream(handle)) return
        if (pendingNewTracks.isNotEmpty()) {
            negotiationPending = true
            negotiatingHandles[handle] = true
            // A copy is passed, so clearing the queue afterwards leaves the passed list unchanged.
            val streams = ArrayList(pendingNewTracks)
            peerConnection?.connectStreams(streams)
            pendingNewTracks.clear()
        } else if (pendingStreamsToDisconnect.isNotEmpty()) {
            negotiationPending = true
            negotiatingHandles[handle] = true
            val streams = ArrayList(pendingStreamsToDisconnect)
            peerConnection?.disconnectStreams(streams)
            pendingStreamsToDisconnect.clear()
        }
    }

    /**
     * Sends the offer SDP and its track list to the plugin. Flag 64 is cleared first, so an answer
     * that arrives during the request is buffered, not applied. Any result other than Success only
     * returns; of those, only a Failure is reported.
     */
    private suspend fun publishStream(handle: Long, roomId: Long, sdp: String, tracks: List<TrackState>) {
        removeState(handle, 64)
        val result = localPlugin.publish(handle, roomId, sdp, tracks)
        if (result !is Result.Success) {
            if (result is Result.Failure) {
                reportFailure("PUBLISH_STREAM", result)
            }
            return
        }
        addState(handle, 64)
        // The response body is decoded as a PublishResponse, whose streams list is filtered below.
        val response = result.value!!.responseString?.let {
            JsonSettingsKt.JSON.decodeFromString(PublishResponse.serializer(), it)
        }!!
        // A stream with disabled null counts as enabled and is kept.
        val streams = response.streams.filter { it.disabled != true }
        for (stream in streams) {
            // Stamps each stream with the publisher handle and room, and starts its feed mId as
            // its own mId; handleId() and the member callbacks read these fields.
            stream.handle = handle
            stream.roomId = roomId
            stream.feedMId = stream.mId
        }
        publishedStreams.mutex.withLock {
            DebugLogger.logWithTag(publishedStreams, publishedStreams.tag) { "lock acquired" }
            publishedStreams.map[handle] = streams.toList()
        }
        // Removing the buffered answer before replaying it means it is applied once; onSdpAnswer
        // now sees flag 64 and applies it.
        val answer = sdpAnswerEvents.mutex.withLock {
            DebugLogger.logWithTag(sdpAnswerEvents, sdpAnswerEvents.tag) { "lock acquired" }
            sdpAnswerEvents.map.remove(handle)
        }
        if (answer != null) {
            onSdpAnswer(handle, answer)
        }
    }

    /**
     * Takes the publisher handle (passed as mId), decodes the room from the answer and creates the
     * peer connection in that room. A failure goes to reportFailure as MAP_ROOM_TO_PLUGIN.
     */
    suspend fun mapRoomToPlugin(mId: Long) {
        when (val mapRoomResult = localPlugin.mapRoomToPlugin(mId)) {
            is Result.Success -> {
                val pluginId = mapRoomResult.value!!.responseString?.let {
                    JsonSettingsKt.JSON.decodeFromString(PluginId.serializer(), it)
                }!!
                val roomId = pluginId.roomId
                createPeerConnection(
                    handle = mId,
                    roomId = roomId
                )
            }
            is Result.Failure -> {
                reportFailure(
                    errorProcess = "MAP_ROOM_TO_PLUGIN",
                    error = mapRoomResult
                )
            }
        }
    }

    /**
     * Walks the handle's queued lost mIds in order. The first mId that may be reconnected is sent
     * to the peer connection, removed, and the method returns true. mIds blocked by a pending
     * disconnect are removed and dropped. Example: the queue is ["0","1"] and a camera video
     * disconnect is waiting whose stream is "0". "0" is dropped, "1" is reconnected, and the
     * result is true.
     */
    suspend fun reconnectStream(mId: Long): Boolean {
        if (LogConfig.isDebugEnabled) {
            AppLogger.debug(javaClass.simpleName, "-", System.identityHashCode(this), "reconnectStream")
        }
        val mids = reconnectStreams.mutex.withLock {
            DebugLogger.logWithTag(reconnectStreams, reconnectStreams.tag) { "lock acquired" }
            reconnectStreams.map[mId]
        } ?: return false
        val iterator = mids.iterator()
        while (iterator.hasNext()) {
            val bTrackToReconnect = iterator.next()
            // With no disconnects waiting, canReconnectStream is skipped and the first queued mId
            // is taken.
            if (pendingStreamsToDisconnect.isEmpty() || canReconnectStream(mId, bTrackToReconnect)) {
                negotiatingHandles[mId] = true
                if (reconnectingHandles[mId] == true) {
                    reportReconnection(
                        null,
                        mId,
                        ConnectionState.CONNECTING,
                        reconnectCauses[mId]!!
                    )
                }
                peerConnection?.reconnectStream(bTrackToReconnect)
                iterator.remove()
                return true
            } else {
                iterator.remove()
            }
        }

        return false
    }

    // A stream cannot be reconnected while a pending disconnect request targets its source
    suspend fun canReconnectStream(handle: Long, mId: String): Boolean {
        // For each waiting disconnect, the audio flag checks the first enabled audio stream from
        // that source and the video flag checks the first enabled video stream. A match with the
        // asked mId blocks the reconnect.
        for (track in pendingStreamsToDisconnect) {
            if (track.first) {
                val streams = publishedStreams.mutex.withLock {
                    DebugLogger.logWithTag(publishedStreams, publishedStreams.tag) { "lock acquired" }
                    publishedStreams.map[handle]
                }
                if (streams != null) {
                    val audioStream = streams.firstOrNull {
                        it.type == "audio" && it.source().mediaSource() == track.third && it.disabled != true
                    }
                    if (audioStream != null && audioStream.mId == mId) {
                        return false
                    }
                }
            }
            if (track.second) {
                val streams = publishedStreams.mutex.withLock {
                    DebugLogger.logWithTag(publishedStreams, publishedStreams.tag) { "lock acquired" }
                    publishedStreams.map[handle]
                }
                if (streams != null) {
                    val videoStream = streams.firstOrNull {
                        it.type == "video" && it.source().mediaSource() == track.third && it.disabled != true
                    }
                    if (videoStream != null && videoStream.mId == mId) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Reports only while negotiationPending is set, then clears it. A second failure in the same
     * negotiation is dropped. A ServerError keeps its code and reason, and a NetworkError passes
     * only its throwable's message. Example: "PUBLISH_STREAM" becomes process "PUBLISH_STREAM
     * media event failed.".
     */
    fun reportFailure(errorProcess: String, error: Result.Failure) {
        if (!negotiationPending) return
        negotiationPending = false
        val janusError = when (error) {
            is Result.Failure.ServerError -> JanusError.Generic(
                error.code,
                errorProcessName(errorProcess),
                error.reason
            )
            is Result.Failure.NetworkError -> JanusError.Generic(
                process = errorProcessName(errorProcess),
                message = error.throwable.message
            )
        }
        localMember?.onPublishError(janusError)
    }

    /**
     * Creates the publisher peer connection for the handle and room. The callback object connects
     * its events to this class and the member. The connection is started with the queued tracks,
     * and the queue is cleared afterwards.
     */
    suspend fun createPeerConnection(handle: Long, roomId: Long) {
        val callback = object : SessionRepository {

            override suspend fun getAudioLevelListener(listenerHandle: Long): Pair<AudioLevelTrack, Long>? {
                // The getters read localMember on coroutineScope's context, the same context the
                // launched blocks use when they write it.
                return withContext(coroutineScope.coroutineContext) {
                    localMember?.getAudioLevelListener()
                }
            }

            // The created offer goes straight to publishStream along with the track list it
            // carries.
            override fun onOfferCreated(sessionDescription: SessionDescription, tracks: List<TrackState>) {
                coroutineScope.launch {
                    publishStream(handle, roomId, sessionDescription.description, tracks)
                }
            }

            override fun onLocalDescriptionSet(description: SessionDescription) {
                coroutineScope.launch {
                    localMember?.onLocalDescriptionSet(handle)
                }
            }

            override fun onCaptureEnded() {
                coroutineScope.launch {
                    localMember?.onCaptureEnded()
                }
            }

            override fun onCaptureStarted(mediaSource: MediaSource2) {
                coroutineScope.launch {
                    localMember?.onCaptureStarted(mediaSource)
                }
            }

            override fun onSourceError(mediaSource: MediaSource2, error: CaptureError) {
                coroutineScope.launch {
                    localMember?.onSourceError(mediaSource, error)
                }
            }

            override fun onPeerStateChanged(state: PeerState) {
                coroutineScope.launch {
                    localMember?.onPeerStateChanged(state)
                }
            }

            override fun onSourceFailure(mediaSource: MediaSource2, failure: CaptureFailure) {
                coroutineScope.launch {
                    localMember?.onSourceFailure(mediaSource, failure)
                }
            }

            override fun onVideoFormatChanged(mediaSource: MediaSource2, width: Int, height: Int, fps: Int) {
                coroutineScope.launch {
                    localMember?.onVideoFormatChanged(mediaSource, width, height, fps)
                }
            }

            override fun getPreferredWidth(): Int {
                return localMember!!.getPreferredWidth()
            }

            override suspend fun getScreenCaptureIntent(): Intent? {
                return withContext(coroutineScope.coroutineContext) {
                    localMember?.getScreenCaptureIntent()
                }
            }

            override fun getPreferredHeight(): Int {
                return localMember!!.getPreferredHeight()
            }

            override suspend fun getVideoSink(mediaSource: MediaSource2): VideoSink? {
                return withContext(coroutineScope.coroutineContext) {
                    localMember?.getVideoSink(mediaSource)
                }
            }

            override fun onIceCandidate(iceCandidate: IceCandidate) {
                // Each local candidate is trickled to the plugin on this publisher handle.
                coroutineScope.launch {
                    localPlugin.trickle(handle, iceCandidate)
                }
            }

            override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
                // Only CONNECTED has an effect here. Every transition to it, including the one
                // after an ICE restart, runs onPeerConnected.
                coroutineScope.launch {
                    if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                        onPeerConnected(handle, roomId)
                    }
                }
            }

            override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState) {
                coroutineScope.launch {
                    // Once gathering completes, the plugin is told no more candidates will follow
                    // for the handle.
                    if (newState == PeerConnection.IceGatheringState.COMPLETE) {
                        localPlugin.trickleCompleted(handle)
                    }
                }
            }

            override suspend fun getStreamName(): String? {
                return withContext(coroutineScope.coroutineContext) {
                    localMember?.getStreamName()
                }
            }

            // The remote-feed callbacks have no effect on this local connection: they return null
            // or do nothing.
            override fun getRemoteTrack(): Pair<RemoteTrack, Long>? {
                return null
            }

            override fun onRemoteVideoFormatChanged(
                handle: Long,
                feedId: Long,
                feedMId: String,
                width: Int,
                height: Int,
                fps: Int
            ) {
            }

            override suspend fun findStream(mId: String): AvSubscriber? {
                return null
            }

            override fun onRemoteDescriptionSet(description: SessionDescription) {}

            override fun onRemoteStreamRemoved(handle: Long, feedId: Long, feedMId: String) {}

            override fun isLocal(): Boolean {
                return true
            }

            override fun onAnswerCreated(description: SessionDescription) {}

            override suspend fun getRemoteVideoSink(handle: Long, feedId: Long, mId: String): VideoSink? {
                return null
            }

            override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {}

            override fun onRemoteSourceError(handle: Long, feedId: Long, feedMId: String, error: CaptureError) {}
        }
        val connection = localPeerConnectionFactory.create(handle, callback)
        // start receives the queue itself, not a copy, and the queue is cleared only after start
        // returns.
        val tracks = pendingNewTracks
        // The connection starts on its own scope's context. peerConnection stays null until start
        // returns, so connectStream calls made meanwhile queue their streams.
        peerConnection = withContext(connection.scope.coroutineContext) {
            connection.start(tracks)
        }
        DebugLogger.log(this) { "peer connection created for handle $handle" }
        pendingNewTracks.clear()
    }

    /**
     * The base class clears its state first, then every field here returns to its initial value.
     * The peer connection is disposed, and the queues and per-handle stores are emptied.
     */
    override suspend fun disposeMembers() {
        super.disposeMembers()
        localMember = null
        publisherHandle = -1L
        networkConditions.mutex.withLock {
            DebugLogger.logWithTag(networkConditions, networkConditions.tag) { "lock acquired" }
            networkConditions.map.clear()
        }
        peerConnection?.dispose()
        peerConnection = null
        negotiationPending = false
        pendingNewTracks.clear()
        pendingStreamsToDisconnect.clear()
        sdpAnswerEvents.mutex.withLock {
            DebugLogger.logWithTag(sdpAnswerEvents, sdpAnswerEvents.tag) { "lock acquired" }
            sdpAnswerEvents.map.clear()
        }
        bitrateChangeSentMIds.mutex.withLock {
            DebugLogger.logWithTag(bitrateChangeSentMIds, bitrateChangeSentMIds.tag) { "lock acquired" }
            bitrateChangeSentMIds.map.clear()
        }
        reconnectStreams.mutex.withLock {
            DebugLogger.logWithTag(reconnectStreams, reconnectStreams.tag) { "lock acquired" }
            reconnectStreams.map.clear()
        }
    }

    /**
     * Builds one connection per media server name and returns the concrete type rather than the
     * LocalConnection interface.
     */
    interface Factory : LocalConnection.Factory {

        override fun create(sourceMediaServer: String): LocalConnectionImpl
    }
}

// region The publisher plugin's requests (ChatSyncService, PeerSignaling) under the names used above

private suspend fun ChatSyncService.initPlugin(name: String) = registerSession(name)

/**
 * The room request is made on the publisher handle; its answer body is decoded as a
 * RoomMappingResponse.
 */
private suspend fun ChatSyncService.mapRoomToPlugin(handle: Long) = fetchById(handle)

/**
 * The publish request carries the offer SDP and track list; its answer body is decoded as a
 * PublishResponse.
 */
private suspend fun ChatSyncService.publish(handle: Long, roomId: Long, sdp: String, tracks: List<TrackState>) =
    fetchRange(handle, roomId, sdp, tracks)

private suspend fun ChatSyncService.bitrateChange(handle: Long, mid: String) = fetchPage(handle, mid)

private suspend fun ChatSyncService.iceRestartNotify(handle: Long, roomId: Long, publish: Boolean) =
    fetchFiltered(handle, roomId, publish)

// endregion

/** The plugin handle of the INIT_PLUGIN answer. */
private val InitPluginEvent.handleId: Long
    get() = id

/** The stream that MAP_ROOM_TO_PLUGIN gave the publisher handle in its room. */
private val PluginId.roomId: Long
    get() = id

/** The publisher handle and the room stream of a published stream. */
private var AvSubscriber.handle: Long?
    get() = mountPointId
    set(value) {
        mountPointId = value
    }

/**
 * The room of a published stream, kept in pluginId; publishStream sets it.
 */
private var AvSubscriber.roomId: Long?
    get() = pluginId
    set(value) {
        pluginId = value
    }

/**
 * Streams stamped by publishStream carry their handle. An unstamped stream gives -1.
 */
private fun AvSubscriber.handleId(): Long = mountPointId ?: -1L

/** The source a published stream comes from, by the stream id its track went out under. */
private fun AvSubscriber.source(): MediaSource2 =
    if (description in LocalPeerConnectionImpl.SCREEN_STREAM_IDS) MediaSource2.Screen.instance else MediaSource2.Camera.instance

/**
 * Returns the source unchanged, so source().mediaSource() compares the same value as source().
 */
private fun MediaSource2.mediaSource(): MediaSource2 = this

/**
 * Example: "INIT_PLUGIN" becomes "INIT_PLUGIN media event failed.".
 */
private fun errorProcessName(process: String) = "$process media event failed."

/** The error of a failed plugin request, named by the request (its process). */
private fun createJanusError(process: String, failure: Result.Failure): JanusError = when (failure) {
    is Result.Failure.ServerError -> JanusError.Generic(failure.status, errorProcessName(process), failure.message)
    is Result.Failure.NetworkError -> JanusError.Generic(null, errorProcessName(process), failure.throwable.message)
}
