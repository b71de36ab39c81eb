package unnamed

/**
 * Passes a rendered frame to the subscriber listener unless the subscriber is force closing.
 */
class FrameRenderedHandler(
    private val subscriber: VideoRoomSubscriber,
    private val width: Int,
    private val height: Int,
    private val ratio: String
) : suspend () -> Unit {

    override suspend fun invoke() {

        // The check runs when the posted handler executes, not when it was posted.
        if (subscriber.isForceClosing()) return

        subscriber.subscriberListener?.onFrameRendered(
            subscriber,
            width,
            height,
            ratio
        )
    }
}
