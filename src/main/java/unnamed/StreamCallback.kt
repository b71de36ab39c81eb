package unnamed

/** A publisher's PUBLISH_STREAM request failed: its error is reported under that step (flag 1073741824). */
class StreamCallback(private val publisher: VideoRoomPublisher) : () -> Unit {
    override fun invoke() = publisher.addFlags(1073741824)
}
