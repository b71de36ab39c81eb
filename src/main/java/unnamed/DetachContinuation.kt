package unnamed

/** A publisher's DETACH_PLUGIN request failed: its error is reported under that step (flag 131072). */
class DetachContinuation(private val publisher: VideoRoomPublisher) : () -> Unit {
    override fun invoke() = publisher.addFlags(131072)
}
