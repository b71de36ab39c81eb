/*
 * Adds a fixed flag to the subscriber; onSubscriberError reports it as a TRICKLE_COMPLETED
 * failure.
 */
package unnamed

class IceGatheringCallback(
    private val subscriber: VideoRoomSubscriber
) : () -> Unit {

    override fun invoke() {
        subscriber.addFlags(71303168)
    }

}
