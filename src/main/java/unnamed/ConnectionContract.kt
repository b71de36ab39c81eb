package unnamed

import unnamed.AudioStateParams as AudioPropertyChangeEvent
import unnamed.VideoStateParams as VideoPropertyChangeEvent

/** What a connection's renderer-failure callback gives back. */
typealias ConnectionReadyResult = Unit

/**
 * One member's WebRTC connection to the media server (its peer connection, capture and tracks) as
 * the video room and audio bridge members drive it: the SDP they relay, the audio level listener,
 * the property changes, camera and screen capture, and its release. A publisher calls some of
 * these under other names, kept as default methods.
 */
interface ConnectionContract {
    fun onFallbackAudioOptimization(fallbackAudioOptimizationEvent: FallbackAudioOptimizationEvent)
    fun onAnswerReceived(type: String, sdp: String)
    fun onOfferReceived(type: String, sdp: String)
    fun setAudioLevelListener(audioLevelListener: AudioLevelTrack, interval: Long)
    fun connectWithListener(audio: AudioLevelTrack, interval: Long)
    fun setCallActive(isActive: Boolean)
    fun setAudioTrackEnabled2(enable: Boolean): Boolean
    fun updateMediaState(audio: Boolean, video: Boolean)
    fun onAudioPropertyChange(audioPropertyChangeEvent: AudioPropertyChangeEvent)
    fun handleVideoStateChange(videoPropertyChangeEvent: VideoPropertyChangeEvent)
    fun changeScreenCaptureFormat(width: Int, height: Int)
    fun switchCamera(onSwitched: () -> Unit, onError: (Boolean) -> Unit)
    fun restartCapturing()
    fun stopCapturing()
    fun stopLocalVideo()
    fun hasPeerConnection(): Boolean
    fun releaseConnection(onCooled: (startTime: Long) -> Unit)

    /** The audio level track, read every interval milliseconds. */
    fun applyEncoding(track: AudioLevelTrack?, bitrate: Long) {
        if (track != null) setAudioLevelListener(track, bitrate)
    }

    fun close(onClosed: (Long) -> Any?) = releaseConnection { onClosed(it) }

    fun stopCamera() = stopCapturing()

    fun startCamera() = restartCapturing()

    fun setAudioState(enabled: Boolean) {
        setAudioTrackEnabled2(enabled)
    }

    fun onVideoPropertyChange(videoPropertyChangeEvent: VideoPropertyChangeEvent) =
        handleVideoStateChange(videoPropertyChangeEvent)

    /** Switches the camera: callback once it is switched, resultCallback with whether it was. */
    fun bindCallbacks(callback: (() -> Unit)?, resultCallback: ((Boolean) -> Unit)?) =
        switchCamera({ callback?.invoke() }, { resultCallback?.invoke(it) })
}
