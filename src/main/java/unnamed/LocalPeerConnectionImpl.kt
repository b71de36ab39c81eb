package unnamed

/** The local member's peer connection: the stream ids its audio, camera and screen tracks go out under. */
class LocalPeerConnectionImpl {
    companion object {
        @JvmField val AUDIO_STREAM_IDS = listOf("audio")
        @JvmField val CAMERA_STREAM_IDS = listOf("camera")
        @JvmField val SCREEN_STREAM_IDS = listOf("screen")
    }
}
