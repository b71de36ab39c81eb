package unnamed

import android.content.Intent

/**
 * The local member's publisher in a video room: it publishes its camera and microphone (or the
 * screen) to the room, tells its WebRtcEventListener how that goes, switches the camera and takes
 * the audio level track. A Builder configures it for its media source.
 */
interface PublisherCallbacks : RoomMember {

    /** Starts publishing; the listener hears of the peer connection, the SDP and any failure. */
    fun publish(publisherListener: WebRtcEventListener)

    fun startStream(listener: WebRtcEventListener) = publish(listener)

    /** Detaches the publisher's plugin; a permanent detach ends the publisher. */
    fun detachPlugin(permanent: Boolean)

    fun release()

    fun unsubscribe() = release()

    fun startCamera()

    fun stopCamera()

    /** Whether the publisher was made to send video. */
    fun isCameraCapable(): Boolean

    fun isPlaying(): Boolean = isCameraCapable()

    /** Whether the publisher was made to send audio. */
    fun isAudioEnabled(): Boolean

    fun isActive(): Boolean

    /** Whether an error was already reported for the current attempt. */
    fun shouldRetry(): Boolean

    /** The track that gets the local audio level, read every interval milliseconds. */
    fun applyEncoding(track: AudioLevelTrack?, bitrate: Long)

    fun addAudioLevelTrack(track: AudioLevelTrack?, interval: Long) = applyEncoding(track, interval)

    /** Switches the camera: onSwitched runs once it is switched, onResult with whether it was. */
    fun bindCallbacks(callback: (() -> Unit)?, resultCallback: ((Boolean) -> Unit)?)

    interface Builder {
        fun setAudioEnabled(audioEnabled: Boolean): Builder
        fun setVideoEnabled(videoEnabled: Boolean): Builder
        fun setScreenIntent(screenIntent: Intent): Builder
        fun setDisplaySize(width: Int, height: Int): Builder
        fun build(): PublisherCallbacks
    }
}
