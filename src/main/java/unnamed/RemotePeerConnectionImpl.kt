/*
 * Receives remote media over one WebRTC peer connection and routes each incoming track to playback
 * or rendering. Server callbacks such as onOffer, onStreamConnected, disposeStreamMembers and the
 * audio toggles each change the track lists and renderer maps inside coroutines launched on the
 * shared coroutineScope. When a mid connects, it is matched to a stored transceiver and resolved
 * to a Stream through remoteMemberListener. The track is then filed as audio, camera video or
 * screen video, and audio tracks may also get a stats-based level monitor. closeConnection undoes
 * all of this, disposes the native connection and closes the listener last.
 */
package unnamed
import kotlinx.coroutines.NonCancellable

import org.webrtc.VideoSink
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.webrtc.AudioTrack
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.RtpTransceiver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

internal class RemotePeerConnectionImpl(
    private val mediator: Mediator,
    /**
     * Feed info
     */
    private val feedInfo: PluginType,

    private val feedId: Long,

    private val remoteMemberListener: WebRtcConnectionOutput,

    private val rtcConfigurationFactory: RtcConfigurationFactory.Factory,
    private val sdpObserverFactory: SdpObserverClient.ConnectionFactory,
    private val videoSinkFactory: VideoSinkHelper.Factory,
    private val coroutineScope: CoroutineScope,
) : StreamCallbacks {

    /**
     * Per-instance log tag: identityHashCode keeps the tags of concurrent connections apart, and
     * videoSinkFactory receives it for each sink.
     */
    private val logTag = "fv4-${System.identityHashCode(this)}"
    private val rtpTransceivers = mutableListOf<RtpTransceiver>()
    /**
     * Each entry is (stream id, feed mid, track); measureAudioLevel looks entries up by the first
     * two and disposeStreamMembers by the id alone.
     */
    private val audioTracks = mutableListOf<Triple<Long, String, AudioTrack>>()
    private val cameraVideoTracks = mutableListOf<Triple<Long, String, VideoTrack>>()
    /**
     * Keyed by the value renderCameraVideoTrack receives as display, which attachReceiverTrack
     * passes from the stream id, so disposeStreamMembers can find it by feedId.
     */
    private val cameraRenderers = mutableMapOf<Long, VideoSink>()
    private val screenVideoTracks = mutableListOf<Triple<Long, String, VideoTrack>>()
    /**
     * Keyed the same way as cameraRenderers, by stream id.
     */
    private val screenRenderers = mutableMapOf<Long, VideoSink>()

    /**
     * Every use goes through a safe call, so a null tracker turns level monitoring off.
     */
    private var audioLevelTracker: WebRtcStatsReporter? = WebRtcStatsReporter(coroutineScope.coroutineContext)

    /**
     * Keyed by audio track id; an entry exists only for tracks whose awaitJoinResult returned a
     * pair, and measureAudioLevel ignores tracks without one.
     */
    private var audioLevels = mutableMapOf<String, Pair<AudioLevelTrack, Long>>()

    private var peerConnection: PeerConnection? = null
    private var sdpObserver: SdpObserverClient? = null

    /**
     * Remembered so tracks attached after setAudioTrackEnabled start in the same state;
     * closeConnection resets it to true.
     */
    private var audioEnabled: Boolean = true

    fun startAudioLevelMonitor(trackId: String, pair: Pair<AudioLevelTrack, Long>) {
        // Returns silently before a connection is set or after releasePeerConnection has cleared
        // it, so no collector starts on a disposed connection.
        val peerConnection = peerConnection ?: return
        audioLevelTracker?.also { tracker ->
            tracker.scope.launch {
                // Launched in the tracker's scope rather than coroutineScope; closeConnection
                // calls the tracker's cancelJob.
                CollectStatsCoroutine(tracker, trackId, pair.first, peerConnection, pair.second)
            }
        }
    }

    override fun setAudioTrackEnabled(enabled: Boolean) {
        // The flag and the tracks are changed inside a launched coroutine, the same way
        // attachReceiverTrack reads them.
        coroutineScope.launch {
            audioEnabled = enabled
            for ((first: Long, foo, audioTrack: AudioTrack) in audioTracks) {
                audioTrack.setEnabled(enabled)
            }
        }
    }

    override fun measureAudioLevel(feedId: Long, feedMId: String, started: Boolean) {
        coroutineScope.launch {
            // Both feed id and mid must match, e.g. feedId 7 with mid "1" does not pick a track
            // stored as (7, "2").
            val audioTrack = audioTracks.firstOrNull { it.first == feedId && it.second == feedMId }
            audioTrack?.also { (_, _, track) ->
                val pair = audioLevels[track.id()]
                if (pair != null) {
                    // started chooses between launching a collector and stopping the tracker for
                    // this track id; each start launches a new coroutine.
                    if(started) {
                        //start
                        startAudioLevelMonitor(track.id(), pair)
                    } else {
                        //stop
                        audioLevelTracker?.stopTrack(track.id())
                    }
                }
            }
        }
    }

    override fun disposeStreamMembers(feedId: Long) {
        coroutineScope.launch {
            logDebug {
                "disposeStreamMembers() called with feedId=$feedId"
            }
            // filter returns a new list, so removing from audioTracks inside forEach does not
            // disturb the iteration; the level entry is stopped and dropped before its track.
            audioTracks.filter { it.first == feedId }.forEach { item ->
                if (audioLevels[item.third.id()] != null) {
                    audioLevelTracker?.stopTrack(item.third.id())
                    audioLevels.remove(item.third.id())
                }
                audioTracks.remove(item)
            }

            // A SurfaceViewRenderer is released and a MirrorableSurface stops mirroring; other
            // surface types are left as they are.
            cameraRenderers[feedId]?.also { videoSink ->
                videoSink.surfaceView?.also { surfaceView ->
                    when (surfaceView) {
                        is SurfaceViewRenderer -> {
                            surfaceView.release()
                        }

                        is MirrorableSurface -> {
                            surfaceView.stopMirroring()
                        }
                    }
                    cameraRenderers.remove(feedId)
                }
            }
            // Same copy-then-remove pattern as for audio.
            cameraVideoTracks.filter { it.first == feedId }.forEach { item ->
                cameraVideoTracks.remove(item)
            }

            // Screen renderers follow the same release rules as camera renderers.
            screenRenderers[feedId]?.also { videoSink ->
                videoSink.surfaceView?.also { surfaceView ->
                    when (surfaceView) {
                        is SurfaceViewRenderer -> {
                            surfaceView.release()
                        }

                        is MirrorableSurface -> {
                            surfaceView.stopMirroring()
                        }
                    }
                    screenRenderers.remove(feedId)
                }
            }
            screenVideoTracks.filter { it.first == feedId }.forEach { item ->
                screenVideoTracks.remove(item)
            }
        }
    }

    override fun onStreamConnected(mId: String) {
        coroutineScope.launch {
            logDebug {
                "onStreamConnected() called with mId=$mId"
            }
            // Returns when no stored transceiver has this mid, e.g. a repeated notification after
            // the transceiver was already consumed.
            val transceiver = rtpTransceivers.firstOrNull { it.mid == mId } ?: return@launch
            val clientStream = remoteMemberListener.requestToken(mId)
            // When the listener has no Stream for the mid, the transceiver stays in the list, so a
            // later call with the same mid can still attach it.
            if (clientStream != null) {
                this@RemotePeerConnectionImpl.attachReceiverTrack(clientStream, transceiver)
                rtpTransceivers.remove(transceiver)
            }
        }
    }

    override fun onOffer(type: String, sdp: String) {
        coroutineScope.launch {
            peerConnection?.also {
                // fromCanonicalForm expects lower-case names, so a server type such as "OFFER"
                // becomes "offer" and maps to Type.OFFER.
                val sdpType = SessionDescription.Type.fromCanonicalForm(type.lowercase())
                val desc = SessionDescription(sdpType, sdp)
                // The stored sdpObserver receives the outcome; nothing happens once the connection
                // has been released.
                it.setRemoteDescription(sdpObserver, desc)
            }
        }
    }

    override suspend fun closeConnection() {
        coroutineScope.cancelChildJobs()
        // NonCancellable lets the teardown, including the suspending releasePeerConnection, finish
        // even if the calling coroutine is cancelled meanwhile.
        withContext(NonCancellable) {
            if (FileLogger.isLoggingEnabled) {
                Log.i(
                    "${this@RemotePeerConnectionImpl.javaClass.simpleName}-${System.identityHashCode(this@RemotePeerConnectionImpl)}",
                    "closeConnection() called"
                )
            }
            rtpTransceivers.clear()
            audioTracks.clear()
            // One cancelJob call on the tracker takes the place of stopTrack per entry, before
            // audioLevels is dropped.
            audioLevelTracker?.cancelJob()
            audioLevels.clear()
            audioEnabled = true

            // Same surface handling as disposeStreamMembers; return@also only leaves the lambda
            // for other surface types, and the loop goes on.
            cameraRenderers.forEach { entry ->
                entry.value.surfaceView?.also { surfaceView ->
                    when (surfaceView) {
                        is SurfaceViewRenderer -> {
                            surfaceView.release()
                        }

                        is MirrorableSurface -> {
                            surfaceView.stopMirroring()
                        }

                        else -> return@also
                    }
                }
            }
            // Cleared only after every surface has been handled, since the loop above reads
            // cameraRenderers.
            cameraVideoTracks.clear()
            cameraRenderers.clear()

            screenRenderers.forEach { entry ->
                entry.value.surfaceView?.also { surfaceView ->
                    when (surfaceView) {
                        is SurfaceViewRenderer -> {
                            surfaceView.release()
                        }

                        is MirrorableSurface -> {
                            surfaceView.stopMirroring()
                        }

                        else -> return@also
                    }
                }
            }
            screenVideoTracks.clear()
            screenRenderers.clear()

            // The native connection is disposed after the renderers are released, and
            // remoteMemberListener.close() comes last.
            releasePeerConnection()

            remoteMemberListener.close()
        }
    }

    private suspend fun releasePeerConnection() {
        peerConnection?.also {
            // Disposal goes through mediator.settings with the native handle; nulling the field
            // turns onOffer and startAudioLevelMonitor into no-ops.
            mediator.settings.disposePeerConnection(it.nativePeerConnection)
            peerConnection = null
        }
        sdpObserver = null
    }

    private suspend fun renderCameraVideoTrack(
        mediaIdentity: Long,
        display: Long,
        feedMId: String,
        videoTrack: VideoTrack
    ) {
        // The track is enabled before the sink lookup, so it stays enabled even when no sink is
        // returned.
        videoTrack.setEnabled(true)
        val videoSink = remoteMemberListener.joinSession(
            mediaIdentity, display, feedMId
        )
        // A missing sink is reported through subscribeEvents with a DeviceError.Detail, and the
        // track is left without a renderer.
        if (videoSink == null) {
            remoteMemberListener.subscribeEvents(
                mediaIdentity, display, feedMId, DeviceError.Detail(
                    "No VideoViewRenderer returned in RemoteMemberListener.getVideoViewRenderer.",
                    "VideoViewRenderer is null."
                )
            )
            return
        }
        // Stored before the sink is wired, so disposeStreamMembers and closeConnection can release
        // its surface.
        cameraRenderers[display] = videoSink

        videoSinkFactory.create(
            logTag, false, false, false, videoTrack, videoSink, remoteMemberListener
        ).addSink(
            Triple(mediaIdentity, display, feedMId)
        )
    }

    /**
     * Mirrors renderCameraVideoTrack but files the sink under screenRenderers, so the screen and
     * camera views of one stream are released separately.
     */
    private suspend fun renderScreenVideoTrack(
        mediaIdentity: Long,
        display: Long,
        feedMId: String,
        videoTrack: VideoTrack
    ) {
        videoTrack.setEnabled(true)
        val videoSink = remoteMemberListener.joinSession(
            mediaIdentity, display, feedMId
        )
        if (videoSink == null) {
            remoteMemberListener.subscribeEvents(
                mediaIdentity, display, feedMId, DeviceError.Detail(
                    "No VideoViewRenderer returned in RemoteMemberListener.getVideoViewRenderer.",
                    "VideoViewRenderer is null."
                )
            )
            return
        }
        screenRenderers[display] = videoSink

        videoSinkFactory.create(
            logTag, false, false, false, videoTrack, videoSink, remoteMemberListener
        ).addSink(
            Triple(mediaIdentity, display, feedMId)
        )
    }

    /**
     * Handle stream from server.
     */
    private suspend fun attachReceiverTrack(
        resolvedTransceiver: Stream,

        newTransceiver: RtpTransceiver,
    ) {
        logDebug {
            "attachReceiverTrack() called with stream=$resolvedTransceiver, transceiver=$newTransceiver"
        }

        when (newTransceiver.mediaType) {
            MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO -> {
                // A receiver without a track ends the call without recording anything.
                val r: MediaStreamTrack = newTransceiver.receiver.track() ?: return
                val audioTrack: AudioTrack = r as AudioTrack
                audioTracks += Triple(
                    resolvedTransceiver.id, resolvedTransceiver.feedMId!!, audioTrack
                )

                // Takes the current audioEnabled, so a mute applied before the track arrived also
                // covers it.
                audioTrack.setEnabled(audioEnabled)

                // Only when awaitJoinResult yields a pair is the track registered for levels and a
                // monitor started at once.
                remoteMemberListener.awaitJoinResult(resolvedTransceiver.display)?.also { pair ->
                    audioLevels.putAll(mapOf(audioTrack.id() to pair))
                    startAudioLevelMonitor(audioTrack.id(), pair)
                }
            }

            MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO -> {
                // The resolved media's source decides between camera and screen; any other source
                // leaves the video track unrecorded.
                val frame = resolvedTransceiver.resolveMedia()
                when (frame.source) {
                    MediaSource2.Camera.instance -> {
                        val r: MediaStreamTrack = newTransceiver.receiver.track() ?: return
                        val videoTrack: VideoTrack = r as VideoTrack
                        // Recorded before rendering, so the track stays listed even when no sink
                        // is returned.
                        cameraVideoTracks += Triple(
                            resolvedTransceiver.id, resolvedTransceiver.feedMId!!, videoTrack
                        )
                        // Arguments go in as (display, id), so the renderer map is keyed by the
                        // stream id, the same key disposeStreamMembers uses.
                        renderCameraVideoTrack(
                            resolvedTransceiver.display,
                            resolvedTransceiver.id,
                            resolvedTransceiver.feedMId!!,
                            videoTrack
                        )
                    }

                    MediaSource2.Screen.instance -> {
                        val r2: MediaStreamTrack = newTransceiver.receiver.track() ?: return
                        val videoTrack: VideoTrack = r2 as VideoTrack
                        screenVideoTracks += Triple(
                            resolvedTransceiver.id, resolvedTransceiver.feedMId!!, videoTrack
                        )
                        renderScreenVideoTrack(
                            resolvedTransceiver.display,
                            resolvedTransceiver.id,
                            resolvedTransceiver.feedMId!!,
                            videoTrack
                        )
                    }

                    else -> return
                }
            }
        }
    }
}
