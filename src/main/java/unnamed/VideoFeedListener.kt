package unnamed

import org.webrtc.VideoSink

/**
 * A participant's video feed as the conference drives it: the renderer its camera stream draws
 * into, the view it adds to the video grid, and the connection, mute, volume and first-frame
 * changes of that stream.
 */
interface VideoFeedListener {
    val videoViewRenderer: VideoSink

    fun addVideoView()

    fun clearListener()

    fun onConnecting()

    fun onConnected()

    fun onReconnecting()

    fun onReconnected()

    fun destroy()

    fun pauseVideoStateChanger()

    fun resumeVideoStateChanger()

    fun onVideoStateChange(isMutedOnSource: Boolean, isMutedOnClient: Boolean, isFirstFrameRendered: Boolean)

    fun onAudioStateChange(isMutedOnSource: Boolean, isMutedOnClient: Boolean)

    fun setVolume(value: Float)

    fun onVideoStopped()

    fun release()
}
