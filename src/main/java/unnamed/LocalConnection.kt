package unnamed

/**
 * The local member's media connection: it publishes the member's streams (audio, video, and their
 * source), captures from its camera or screen and reports back to the member it is attached to.
 */
interface LocalConnection {
    fun setAudioLevelListener(audioLevelListener: AudioLevelTrack, handle: Long)

    fun connectStream(streams: List<Triple<Boolean, Boolean, MediaSource2>>)

    fun disconnectStream(streams: List<Triple<Boolean, Boolean, MediaSource2>>)

    fun startCapture(mediaSource: MediaSource2)

    fun stopCapture(mediaSource: MediaSource2)

    fun setTrackEnabled(mId: String, enabled: Boolean)

    fun switchCamera(onSuccess: (Boolean) -> Unit, onFailure: () -> Unit)

    fun changeCaptureFormat(width: Int, height: Int)

    fun attachLocalMember(localMember: MemberControls)

    interface Factory {
        fun create(sourceMediaServer: String): LocalConnection
    }
}
