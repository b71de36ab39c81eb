package unnamed

/**
 * A publisher's connection callback for its local video renderer: when the renderer fails (its
 * EGL surface ran out of memory), the publisher reports the device error.
 */
class ConnectionListener(private val publisher: VideoRoomPublisher) : () -> ConnectionReadyResult {
    override fun invoke() {
        publisher.reportError(DeviceError.Info("The local video renderer failed.", 5))
    }
}
