/*
 * Adds a fixed flag to the subscriber; onSubscriberError reports it as a TRICKLE failure.
 */
package unnamed

class IceCandidateCallback(
    private val subscriber: VideoRoomSubscriber
) : () -> Unit {

    override fun invoke() {
        subscriber.addFlags(67108864)
    }

}
