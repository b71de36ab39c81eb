/*
 * Publishes local microphone, camera or screen media over one WebRTC peer connection to an
 * audio-bridge or video-room plugin, and plays the remote streams it receives. connectToWebRTCPeer
 * must run first: it sets pluginType and started, then blocks while connectInternal builds the
 * tracks, the peer connection and its SDP observer, and offers when started. Remote answers and
 * offers come back through onAnswerReceived and onOfferReceived, which adjust the SDP per plugin
 * before applying it. Audio-level polling is restarted by several entry points through
 * attachAudioLevelListener. releaseConnection sets released, which later track toggles respect,
 * and then disposes the native objects.
 */
package unnamed

import android.content.Intent
import android.hardware.camera2.CameraManager
import android.media.projection.MediaProjection
import android.util.Log
import android.view.SurfaceView
import java.io.StringReader
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraEnumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.MediaConstraints
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.RtpSender
import org.webrtc.ScreenCapturerAndroid
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoCapturer
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import unnamed.AudioStateParams as AudioPropertyChangeEvent
import unnamed.PublisherConfig as ConnectionConfig
import unnamed.RtcConfigurationFactory as RtcConfigurationBuilder
import unnamed.VideoStateParams as VideoPropertyChangeEvent

/**
 * Owns the native capture, source, track and peer-connection objects of one connection and drives
 * them from plugin events. The host supplies configuration and the factory, and connectionStats
 * supplies connection state and error reporting.
 */
class WebRtcConnection(
    private val mediator: SessionHost,
    private val initConnectionEvent: InitConnectionEvent,
    val connectionConfig: ConnectionConfig,
    private val connectionStats: SessionRepository,
    private val monitorDataManager: MonitorDataManager
) : ConnectionContract {

    /**
     * The listener and its polling interval. setAudioLevelListener, connectWithListener and
     * connectToWebRTCPeer set it, and attachAudioLevelListener reads it whenever polling restarts.
     */
    private var audioLevelListenerPair: Pair<AudioLevelTrack, Long>? = null
    /**
     * Set true only by connectWithListener. It is ANDed into the show-volume-bars flag that
     * updateMediaState and connectInternal pass on.
     */
    private var audioRequested = false
    private var videoRequested = false
    private var peerSession: RemoteStreamObserver? = null
    /**
     * Set by releaseConnection. Once it is true, setTrackEnabled leaves tracks untouched and
     * reports true, addRemoteStream returns at once, and isAudioActive reports false.
     */
    private var released = false
    /**
     * Assigned only in connectToWebRTCPeer. logTag and the SDP handlers read it, so calling them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var pluginType: PluginType
    private var peerConnection: PeerConnection? = null
    private var peerConnectionObserver: SdpObserverClient? = null
    private var videoCapturer: VideoCapturer? = null
    /**
     * Set by startCapturing, so that handleVideoStateChange starts the camera only on the first
     * turn-on.
     */
    private var captureStarted = false
    private var surfaceTextureHelper: SurfaceTextureHelper? = null
    private var videoSource: VideoSource? = null
    private var localVideoTrack: VideoTrack? = null
    private var audioSource: AudioSource? = null
    private var localAudioTrack: AudioTrack? = null
    private var remoteAudioTrack: AudioTrack? = null
    var cameraSelector: CameraSelector? = null
    var screenCaptureIntent: Intent? = null
    var videoView: SurfaceView? = null
    private var onConnectionReady: (() -> ConnectionReadyResult)? = null
    /**
     * The sender of the local audio track, set only when audio is added. hasPeerConnection reports
     * on this field, so a connection published without audio reports false.
     */
    private var rtpSender: RtpSender? = null

    /**
     * Reads pluginType, so it throws before connectToWebRTCPeer. For example, a publishing audio
     * bridge with startTime 42 gives "P2P-AB-P-42", and a non-publishing video-room screen share
     * gives "P2P-VR-SCREEN-S-42".
     */
    val logTag: String
        get() {
            val pt = pluginType
            val str1 = if (pt == PluginType.AUDIOBRIDGE) "AB" else "VR-" + if (connectionConfig.isScreenCapture) "SCREEN" else "CAMERA"
            val str2 = if (started) "P" else "S"
            return "P2P-$str1-$str2-${connectionConfig.startTime}"
        }

    // Logcat tag: class name plus identity hash of this instance
    private val logcatTag: String
        get() = WebRtcConnection::class.java.simpleName + "-" + System.identityHashCode(this)

    /**
     * Has its own Job on Default. runBlocking calls borrow its context, the observers receive it,
     * and releaseConnection cancels it.
     */
    val coroutineScope = CoroutineScope(Job() + Dispatchers.Default)
    private val factoryProvider = mediator.settings
    private val eglBaseContext = factoryProvider.eglBase.eglBaseContext
    @JvmField val loggingEnabled = FileLogger.isVerboseEnabled
    /**
     * Defaults to true until connectToWebRTCPeer overwrites it. It gates track creation, offers,
     * capture and video toggles.
     */
    private var started = true
    /**
     * Set to null by releaseConnection, so every later monitor call is a no-op.
     */
    private var audioLevelMonitor: AudioLevelMonitor? = AudioLevelMonitor(Dispatchers.Default)

    /**
     * Runs the action before logging, and always runs it, whether or not either logging flag is
     * on.
     */
    fun runAndLog(message: String, action: () -> Unit) {
        action()
        if (FileLogger.isEnabled && loggingEnabled) {
            Log.i(logcatTag, message)
        }
    }

    /**
     * Returns what the native setEnabled reports. A null track, or any track after release, yields
     * true without a native call. The warning is logged even after release.
     */
    private fun setTrackEnabled(track: MediaStreamTrack?, enabled: Boolean, name: String): Boolean {
        track?.let {
            if (FileLogger.isEnabled) {
                Log.w(logcatTag, "$logTag: $name.setEnabled($enabled) called.")
            }
            if (!released) {
                return it.setEnabled(enabled)
            }
            return true
        }
        return true
    }

    /**
     * The fallback bitrate is handed to the SDP observer by createOffer before the new offer is
     * made.
     */
    override fun onFallbackAudioOptimization(fallbackAudioOptimizationEvent: FallbackAudioOptimizationEvent) {
        createOffer(fallbackAudioOptimizationEvent.fallbackAudioBitrate)
    }

    override fun onAnswerReceived(type: String, sdp: String) {
        if (FileLogger.isEnabled && loggingEnabled) {
            Log.e(logcatTag, "${logTag}: onAnswerReceived :: $type, $sdp")
        }
        // The type is lowercased to match the canonical form, so "ANSWER" becomes "answer".
        val sessionDescription = SessionDescription(SessionDescription.Type.fromCanonicalForm(type.lowercase()), sdp)
        var mungedDescription = sessionDescription
        // Only publishing video-room connections get the bandwidth line that transform inserts.
        if (started && pluginType == PluginType.VIDEOROOM) {
            mungedDescription = transform(mungedDescription)
        }
        // Appends " vad=on" to the first line containing "a=extmap:1". The lines are rejoined with
        // CRLF, including a trailing one, and the answer is unchanged when no such line exists.
        if (pluginType == PluginType.AUDIOBRIDGE) {
            val sdpLines = StringReader(mungedDescription.description).readLines().toMutableList()
            val vadIndex = sdpLines.indexOfFirst { it.contains("a=extmap:1") }
            if (vadIndex != -1) {
                sdpLines[vadIndex] += " vad=on"
                val mungedSdp = sdpLines.joinToString("\r\n", postfix = "\r\n")
                mungedDescription = SessionDescription(mungedDescription.type, mungedSdp)
            }
        }
        // In the same way, appends "; usedtx=1" to the first "a=fmtp:111" line. The two edits are
        // independent, so either can apply without the other.
        if (pluginType == PluginType.AUDIOBRIDGE) {
            val sdpLines = StringReader(mungedDescription.description).readLines().toMutableList()
            val fmtpIndex = sdpLines.indexOfFirst { it.contains("a=fmtp:111") }
            if (fmtpIndex != -1) {
                sdpLines[fmtpIndex] += "; usedtx=1"
                val mungedSdp = sdpLines.joinToString("\r\n", postfix = "\r\n")
                mungedDescription = SessionDescription(mungedDescription.type, mungedSdp)
            }
        }
        // Does nothing if the peer connection was never created or has been released. The observer
        // handles the outcome.
        peerConnection?.setRemoteDescription(peerConnectionObserver, mungedDescription)
    }

    /**
     * The media server's answer to a published offer, with the publisher's video bitrate limit
     * (b=AS, in kbps) after the video section's a=mid line; unchanged without a limit or a video
     * section.
     */
    private fun transform(description: SessionDescription): SessionDescription {
        // videoBitrate is a string in bits per second. For example, "1500000" becomes 1500, and
        // "b=AS:1500" is inserted after the a=mid:video line. "999" becomes 0 and leaves the
        // answer as it was, as does a missing or non-numeric value.
        val kbps = mediator.getConfig().publisher.videoBitrate?.toIntOrNull()?.div(1000) ?: return description
        val sdpLines = StringReader(description.description).readLines().toMutableList()
        val index = sdpLines.indexOfFirst { it.contains("a=mid:video") }
        if (kbps <= 0 || index == -1) return description
        sdpLines.add(index + 1, "b=AS:$kbps")
        return SessionDescription(description.type, sdpLines.joinToString("\r\n", postfix = "\r\n"))
    }

    fun startCapturing() {
        // For screen capture, the width comes from getRotation, the height from getMode, and the
        // frame rate is 0. For the camera, all three come from the media format, with the frame
        // rate rounded, so 29.97 becomes 30.
        val (width, height, framerate) = if (connectionConfig.isScreenCapture) {
            Triple(connectionStats.getRotation(), connectionStats.getMode(), 0)
        } else {
            val w = mediator.getConfig().getMediaFormat().videoFormat.width.toInt()
            val h = mediator.getConfig().getMediaFormat().videoFormat.height.toInt()
            val fps = mediator.getConfig().getMediaFormat().videoFormat.frameRate.value.toFloat().roundToInt()
            Triple(w, h, fps)
        }
        if (FileLogger.isEnabled && loggingEnabled) {
            Log.e(logcatTag, "$logTag: startCapturing: videoWidth = $width; videoHeight = $height; videoFps = $framerate; aspectRatio = ${computeRatio(width, height)}")
        }
        // Set even when no capturer exists, so later turns of the video toggle never retry the
        // capture.
        captureStarted = true
        videoCapturer?.startCapture(width, height, framerate)
    }

    override fun setAudioLevelListener(audioLevelListener: AudioLevelTrack, interval: Long) {
        audioLevelListenerPair = Pair(audioLevelListener, interval)
        // A connection without audio stops any polling instead of starting it. The stored pair
        // remains for later attaches.
        if (connectionConfig.audio) {
            attachAudioLevelListener(false, false)
        } else {
            audioLevelMonitor?.cancelJob()
        }
    }

    /**
     * Attaching with both flags false still polls, but turns off the volume bars and the badge on
     * the audio-bridge listener.
     */
    override fun setCallActive(isActive: Boolean) {
        if (isActive) {
            attachAudioLevelListener(false, false)
        } else {
            audioLevelMonitor?.cancelJob()
        }
    }

    override fun onOfferReceived(type: String, sdp: String) {
        if (FileLogger.isEnabled && loggingEnabled) {
            Log.e(logcatTag, "$logTag: onOfferReceived :: $type, $sdp")
        }
        if (FileLogger.isEnabled && loggingEnabled) {
            Log.e(logcatTag, "$logTag: setRemoteDescription")
        }
        // The offer is applied without any of the edits that answers receive.
        val sessionDescription = SessionDescription(SessionDescription.Type.fromCanonicalForm(type.lowercase()), sdp)
        peerConnection?.setRemoteDescription(peerConnectionObserver, sessionDescription)
    }

    override fun handleVideoStateChange(videoPropertyChangeEvent: VideoPropertyChangeEvent) {
        if (FileLogger.isEnabled && loggingEnabled) {
            Log.e(logcatTag, "$logTag: handleVideoStateChange :: $videoPropertyChangeEvent")
        }
        // Ignored on a non-publishing connection or when the event is not enabled. The event's
        // value sets the track state.
        if (videoPropertyChangeEvent.enabled && started) {
            // The camera's capture starts as its video is first turned on, which the app does only
            // with the CAMERA permission held; later turns toggle the track alone.
            if (videoPropertyChangeEvent.value && !captureStarted) startCapturing()
            setTrackEnabled(localVideoTrack, videoPropertyChangeEvent.value, "localVideoTrack")
        }
    }

    override fun setAudioTrackEnabled2(enable: Boolean): Boolean {
        if (FileLogger.isEnabled) {
            Log.w(logcatTag, "$logTag: Inside setAudioTrackEnabled(${enable}).")
        }
        // Both tracks are toggled before the results are combined, so a false from the first does
        // not skip the second.
        val localEnabled = setTrackEnabled(localAudioTrack, enable, "localAudioTrack")
        val remoteEnabled = setTrackEnabled(remoteAudioTrack, enable, "remoteAudioTrack")
        return localEnabled && remoteEnabled
    }

    override fun onAudioPropertyChange(audioPropertyChangeEvent: AudioPropertyChangeEvent) {}

    override fun changeScreenCaptureFormat(width: Int, height: Int) {
        if (FileLogger.isEnabled && loggingEnabled) {
            Log.e(logcatTag, "$logTag: changeScreenCaptureFormat: width = $width; height = $height; ignoredFramerate = 0.")
        }
        // Passes 0 as the frame rate, as startCapturing does for screens. This has no effect
        // without a capturer.
        videoCapturer?.changeCaptureFormat(width, height, 0)
    }

    override fun updateMediaState(audio: Boolean, video: Boolean) {
        // With both audio and video off, polling stops. Otherwise it restarts with each flag ANDed
        // with its requested flag.
        if (!audio && !video) {
            audioLevelMonitor?.cancelJob()
        } else {
            attachAudioLevelListener(audio && audioRequested, video && videoRequested)
        }
    }

    override fun connectWithListener(audio: AudioLevelTrack, interval: Long) {
        audioRequested = true
        videoRequested = false
        audioLevelListenerPair = Pair(audio, interval)
        // Passes the connection's audio setting as the show-volume-bars flag; the badge flag is
        // false.
        attachAudioLevelListener(connectionConfig.audio, false)
    }

    override fun switchCamera(onSwitched: () -> Unit, onError: (Boolean) -> Unit) {
        // A screen share has no camera to switch, so the switch reports success at once.
        if (connectionConfig.isScreenCapture) {
            onSwitched()
        } else if (Camera2Enumerator.isSupported(factoryProvider.context)) {
            cameraSelector?.let {
                val cameraManager = factoryProvider.context.getSystemService("camera") as CameraManager
                val capableCameras = CameraSelector.CameraFinder.INSTANCE.listCapableCameras(cameraManager)
                // When the selector reports available, the front camera is chosen, otherwise the
                // back camera. CameraSwitchListener reports through onError and onSwitched.
                val nextCameraId = if (it.isAvailable()) {
                    CameraSelector.CameraFinder.INSTANCE.findFrontCamera(capableCameras, cameraManager)
                } else {
                    CameraSelector.CameraFinder.INSTANCE.findBackCamera(capableCameras, cameraManager)
                }
                if (nextCameraId != null) {
                    val capturer = videoCapturer as? CameraVideoCapturer
                    if (capturer != null) {
                        capturer.switchCamera(CameraSwitchListener(nextCameraId, this, onError, onSwitched), nextCameraId)
                        return
                    }
                }
                // With no matching camera, or a capturer that is not a camera capturer, the switch
                // is reported done without any change. A null cameraSelector calls neither
                // callback.
                onSwitched()
            }
        } else {
            (videoCapturer as? CameraVideoCapturer)?.switchCamera(CameraSwitchListener(null, this, onError, onSwitched))
        }
    }

    override fun restartCapturing() {
        startCapturing()
    }

    override fun stopCapturing() {
        // Only publishing connections stop capture. An InterruptedException goes to
        // connectionStats.onError instead of propagating.
        if (started) {
            if (FileLogger.isEnabled && loggingEnabled) {
                Log.e(logcatTag, "$logTag: stopCapturing")
            }
            try {
                videoCapturer?.stopCapture()
            } catch (e: InterruptedException) {
                connectionStats.onError(e.message, e.cause?.message)
            }
        }
    }

    override fun stopLocalVideo() {
        // Blocks the calling thread until capture has stopped and the capturer is disposed.
        runBlocking(coroutineScope.coroutineContext) {
            stopCapturing()
            videoCapturer?.dispose()
        }
    }

    override fun hasPeerConnection(): Boolean {
        return rtpSender != null
    }

    override fun releaseConnection(onCooled: (startTime: Long) -> Unit) {
        if (FileLogger.isEnabled && loggingEnabled) {
            Log.i(logcatTag, "$logTag: releaseConnection :: requested")
        }
        // Set before anything else, so track toggles arriving during teardown leave the tracks
        // alone. With a startTime of 0 or less, only this flag and the cancelled polling take
        // effect.
        released = true
        audioLevelMonitor?.cancelJob()
        if (connectionConfig.startTime > 0) {
            // The view is released before the native objects are disposed. Other view types are
            // left as they are.
            videoView?.run {
                if (this is SurfaceViewRenderer) {
                    release()
                    if (FileLogger.isEnabled && loggingEnabled) {
                        Log.i(logcatTag, "SurfaceViewRenderer Released..!")
                    }
                } else if (this is MirrorableSurface) {
                    release()
                    if (FileLogger.isEnabled && loggingEnabled) {
                        Log.i(logcatTag, "ZcSurfaceViewRenderer Released..!")
                    }
                }
            }
            // Blocks the caller until every native object is disposed.
            runBlocking(coroutineScope.coroutineContext) {
                videoCapturer?.dispose()
                surfaceTextureHelper?.dispose()
                peerConnection?.dispose()
                localVideoTrack?.dispose()
                localAudioTrack?.dispose()
                videoSource?.dispose()
                audioSource?.dispose()
            }
            // onCooled receives the startTime only after disposal. The stats are then closed and
            // the scope cancelled.
            onCooled.invoke(connectionConfig.startTime)
            connectionStats.close()
            coroutineScope.cancel()
            // Clearing the references makes later calls see null, so they skip the disposed
            // objects.
            peerConnection = null
            surfaceTextureHelper = null
            videoCapturer = null
            videoSource = null
            localVideoTrack = null
            audioSource = null
            localAudioTrack = null
            remoteAudioTrack = null
            videoView = null
            peerSession = null
            audioLevelMonitor = null
        }
    }

    private suspend fun connectInternal() {
        // Only a publishing connection builds local tracks. The audio track is made before the
        // video track.
        if (started) {
            if (connectionConfig.audio) {
                createAudioTrack()
            }
            if (connectionConfig.video) {
                // The camera capturer and its track are created on the main thread.
                withContext(Dispatchers.Main) {
                    val enumerator = Camera2Enumerator(factoryProvider.context)
                    // The first front-facing camera is used, else the first other one. If there is
                    // none, no capturer or video track is created.
                    val deviceName = enumerator.deviceNames.firstOrNull { enumerator.isFrontFacing(it) } ?: enumerator.deviceNames.firstOrNull()
                    if (deviceName != null) {
                        displaySupportedFormats(enumerator, deviceName)
                        videoCapturer = enumerator.createCapturer(deviceName, null)
                        videoCapturer?.let { createVideoTrack(it) }
                    }
                }
            } else if (connectionConfig.isScreenCapture) {
                withContext(Dispatchers.Main) {
                    videoCapturer = ScreenCapturerAndroid(screenCaptureIntent, object : MediaProjection.Callback() {})
                    videoCapturer?.let { createVideoTrack(it) }
                }
            }
        }
        // The observer is stored in peerSession, which keeps it until release.
        val observer = RemoteStreamObserver(this, pluginType, connectionConfig.startTime, connectionStats, coroutineScope, monitorDataManager)
        peerSession = observer
        val configuration = RtcConfigurationBuilder(mediator, pluginType, initConnectionEvent).createRtcConfiguration("o47")
        val connection = factoryProvider.createPeerConnection(configuration, observer)
        if (connection != null) {
            // With no connection created, no SDP observer exists, so the later offers and remote
            // descriptions do nothing.
            peerConnectionObserver = SdpObserverClient("o47", started, mediator, pluginType, connection, connectionStats, coroutineScope, monitorDataManager)
        }
        peerConnection = connection
        // The audio bridge polls with its flags, whereas other plugins poll only when the
        // connection has audio, with both flags off.
        if (pluginType == PluginType.AUDIOBRIDGE) {
            attachAudioLevelListener(connectionConfig.audio && audioRequested, videoRequested)
        } else if (connectionConfig.audio) {
            attachAudioLevelListener(false, false)
        }
        if (started) {
            if (connectionConfig.audio) {
                // Only the audio sender is kept, and hasPeerConnection depends on it.
                rtpSender = peerConnection?.addTrack(localAudioTrack)
            }
            if (connectionConfig.video || connectionConfig.isScreenCapture) {
                peerConnection?.addTrack(localVideoTrack)
            }
        }
    }

    private suspend fun createVideoTrack(capturer: VideoCapturer) {
        // The texture helper's thread is named by logTag, so pluginType must already be set.
        surfaceTextureHelper = SurfaceTextureHelper.create(logTag, factoryProvider.eglBase.eglBaseContext)
        videoSource = factoryProvider.getPeerConnectionFactory().createVideoSource(capturer.isScreencast)
        val source = videoSource ?: return
        // The capturer must be initialized before startCapturing, which starts screen capture
        // here.
        capturer.initialize(surfaceTextureHelper, factoryProvider.context, source.capturerObserver)
        // A screen's capture starts before the track exists, a camera's only as its video is first
        // turned on (handleVideoStateChange). Without a videoView the local track is not rendered.
        if (capturer.isScreencast) startCapturing()
        // The track id is a random UUID, so each call yields a distinct id.
        localVideoTrack = factoryProvider.getPeerConnectionFactory().createVideoTrack(UUID.randomUUID().toString(), source)
        val track = localVideoTrack ?: return
        // The local track is shown in videoView when one is set, with mirroring decided by
        // attachVideoRenderer.
        videoView?.let { attachVideoRenderer(true, it, track) }
    }

    private fun createOffer(audioBitrate: Int) {
        val constraints = MediaConstraints()
        // The bitrate is stored on the SDP observer before the offer starts. connectToWebRTCPeer
        // and startAudio pass -1.
        peerConnectionObserver?.bitrate = audioBitrate
        // A connection sending no audio still asks to receive it, so an audio bridge without a mic
        // hears the others.
        if (!connectionConfig.audio) {
            constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
        }
        peerConnection?.createOffer(peerConnectionObserver, constraints)
    }

    private suspend fun createAudioTrack() {
        audioSource = factoryProvider.getPeerConnectionFactory().createAudioSource(MediaConstraints())
        audioSource?.let {
            // The track id is the session user's name. The track starts enabled only when
            // connectionStats reports a connection.
            localAudioTrack = factoryProvider.getPeerConnectionFactory().createAudioTrack(mediator.getSession().userDetails.name, it)
        }
        setTrackEnabled(localAudioTrack, connectionStats.isConnected(), "localAudioTrack")
    }

    private fun displaySupportedFormats(enumerator: CameraEnumerator, deviceName: String) {
        // The formats are queried even when logging is off. The loop below only logs them.
        val supportedFormats = enumerator.getSupportedFormats(deviceName)
        if (FileLogger.isEnabled && loggingEnabled) {
            Log.i(logcatTag, "$logTag: displaySupportedFormats :: $deviceName, supported formats = $supportedFormats")
        }
        for (format in supportedFormats) {
            if (FileLogger.isEnabled && loggingEnabled) {
                Log.e(logcatTag, "$logTag: displaySupportedFormats :: $deviceName, supported formats = (W=${format.width}, H=${format.height}, FR=${format.framerate}, FS=${format.frameSize()}, IF=${format.imageFormat})")
            }
        }
    }

    private fun attachAudioLevelListener(showVolumeBars: Boolean, updateBadge: Boolean) {
        // Any earlier poll is cancelled in every path. Without a peer connection or a listener,
        // nothing new starts.
        if (peerConnection == null || audioLevelListenerPair?.first == null) {
            audioLevelMonitor?.cancelJob()
            return
        }
        audioLevelMonitor?.cancelJob()
        val (listener, interval) = audioLevelListenerPair!!
        audioLevelMonitor?.run {
            // A plain AudioLevelListener is polled by the monitor's start, which ignores both
            // flags. Listeners of any other type only have their polling cancelled.
            if (listener is AudioLevelListener) {
                start(peerConnection!!, listener, interval)
            } else if (listener is AudioBridgeLevelListener) {
                val connection = peerConnection!!
                // The job is stored so that cancelJob can stop it. When it ends for any reason,
                // onAudioLevelsStopped runs with the same flags.
                val levelsJob = scope.launch {
                    pollAudioLevels(connection, interval, showVolumeBars, listener, updateBadge)
                }
                job = levelsJob
                levelsJob.invokeOnCompletion { onAudioLevelsStopped(showVolumeBars, updateBadge, listener) }
            }
        }
    }

    fun connectToWebRTCPeer(pluginType: PluginType, onConnectionReady: () -> ConnectionReadyResult, started: Boolean): WebRtcConnection {
        // These fields must be set before connectInternal, which reads all three.
        this.pluginType = pluginType
        this.onConnectionReady = onConnectionReady
        this.started = started
        audioLevelListenerPair = connectionStats.getAudioLevelListener()
        // Blocks the caller until the tracks and the peer connection exist.
        runBlocking(coroutineScope.coroutineContext) {
            connectInternal()
        }
        if (this.started) {
            when (this.pluginType) {
                // The audio bridge offers through createOffer, which can add the receive-audio
                // constraint; other plugins offer with empty constraints.
                PluginType.AUDIOBRIDGE -> createOffer(-1)
                else -> peerConnection?.createOffer(peerConnectionObserver, MediaConstraints())
            }
        }
        return this
    }

    // region The audio bridge's names

    /** The plugin handle that the connection publishes for (its id names it in the logs). */
    val handle: ConnectionConfig
        get() = connectionConfig

    /** The stream state that the audio bridge hands to each new connection. */
    var isStreamAdded = false
    /**
     * Only addStream changes the stream state, setting isStreamAdded and clearing isStreamRemoved.
     */
    var isStreamRemoved = false

    /** Publishes on the plugin: builds the tracks and the peer connection, and offers when started. */
    fun publish(pluginType: PluginType, onConnectionReady: (() -> ConnectionReadyResult)?, started: Boolean): WebRtcConnection =
        connectToWebRTCPeer(pluginType, onConnectionReady ?: {}, started)

    /** The mic track sends only while the member's audio and the bridge are both on. */
    fun setAudioEnabled(audio: Boolean, enabled: Boolean): Boolean = setAudioTrackEnabled2(audio && enabled)

    /**
     * Same as setCallActive: true restarts polling with both flags off, false stops it.
     */
    fun setEnabled(enabled: Boolean) = setCallActive(enabled)

    fun addStream(spec: StreamSpec, resIndex: Long) {
        isStreamAdded = true
        isStreamRemoved = false
    }

    /** Whether the mic track exists and sends. */
    fun isAudioActive(): Boolean = !released && localAudioTrack?.enabled() == true

    /**
     * Starts the mic on a connection that began without it: the track is made and added, then
     * offered again; the media server's answer completes it.
     */
    fun startAudio() {
        // Returns at once, and the work runs on the scope's Default dispatcher. A second call
        // reuses the existing track and only re-enables it and offers again.
        coroutineScope.launch {
            if (localAudioTrack == null) {
                createAudioTrack()
                rtpSender = peerConnection?.addTrack(localAudioTrack)
            }
            setTrackEnabled(localAudioTrack, true, "localAudioTrack")
            createOffer(-1)
        }
    }

    /**
     * The answer gets the same per-plugin SDP edits as onAnswerReceived.
     */
    fun setRemoteAnswer(type: String, sdp: String) = onAnswerReceived(type, sdp)

    fun setRemoteOffer(type: String, sdp: String) = onOfferReceived(type, sdp)

    fun updateAudioProperties(audioPropertyChangeEvent: AudioPropertyChangeEvent) = onAudioPropertyChange(audioPropertyChangeEvent)

    fun updateVideoProperties(videoPropertyChangeEvent: VideoPropertyChangeEvent) = handleVideoStateChange(videoPropertyChangeEvent)

    /**
     * A remote stream arrived on the peer connection: the audio bridge, and a video room sending
     * audio, keep its first audio track (on while the owner reports the connection); its first
     * video track is shown in the connection's view, if it has one.
     */
    fun addRemoteStream(stream: org.webrtc.MediaStream) {
        // Streams arriving after release are ignored, so the disposed views are never attached.
        if (released) return
        if (FileLogger.isEnabled && loggingEnabled) {
            Log.e(logcatTag, "$logTag: addRemoteStream :: $stream")
        }
        // && binds tighter than ||: the audio bridge always keeps the remote audio, and a video
        // room keeps it only when the connection publishes audio.
        if (pluginType == PluginType.AUDIOBRIDGE || pluginType == PluginType.VIDEOROOM && connectionConfig.audio) {
            remoteAudioTrack = stream.audioTracks.firstOrNull()
            setTrackEnabled(remoteAudioTrack, connectionStats.isConnected(), "remoteAudioTrack")
        }
        // Without a view, the remote video is not rendered, while the audio handling above still
        // applies.
        val view = videoView ?: return
        stream.videoTracks.firstOrNull()?.let { attachVideoRenderer(false, view, it) }
    }

    // endregion

    private fun attachVideoRenderer(isLocal: Boolean, view: SurfaceView, track: VideoTrack) {
        val loggingTag = String.format("%s: %s", logTag, if (isLocal) "localVideo" else "remoteVideo")
        val rendererListener = object : FrameRendererInner(loggingTag) {}
        // Each attach releases the view and initializes it again with the shared EGL context. Only
        // the local camera is mirrored, and only when the selector reports available.
        if (view is SurfaceViewRenderer) {
            view.run {
                release()
                init(eglBaseContext, rendererListener)
                setEnableHardwareScaler(false)
                setMirror(isLocal && cameraSelector?.isAvailable() == true)
                track.addSink(this)
            }
        } else if (view is MirrorableSurface) {
            view.run {
                release()
                init(eglBaseContext, rendererListener)
                setEnableHardwareScaler(false)
                setMirror(isLocal && cameraSelector?.isAvailable() == true)
                enableZoomGesture = enableZoomGesture
                // Marked as screencast only for the local screen share.
                screencast = isLocal && connectionConfig.isScreenCapture
                // A render error calls onConnectionReady again, if one was given.
                errorCallback = { onConnectionReady?.invoke() }
                track.addSink(this)
            }
        }
    }
}
