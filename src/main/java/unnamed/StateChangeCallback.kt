package unnamed

/** Lets a publisher's plugin events through until an error is reported for the attempt. */
class StateChangeCallback(private val publisher: VideoRoomPublisher) : () -> Any? {
    override fun invoke(): Any? = !publisher.shouldRetry()
}
