package unnamed

/**
 * A remote member's stream as the conference monitor reads it: its source and whether media
 * arrives from it.
 */
interface MediaTrackSubscriber : RoomMember {
    fun getSource(): MediaSource2 = mediaSource

    fun isStreaming(): Boolean = isAudio || isVideo
}
