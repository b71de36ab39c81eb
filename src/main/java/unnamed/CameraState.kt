package unnamed

/**
 * The camera that a connection captures: its device id and whether it faces the front. While the
 * back camera is in use the front one is there to switch to.
 */
data class CameraState(private val deviceId: String, val isFrontFacing: Boolean) : CameraSelector {
    override fun isAvailable(): Boolean = !isFrontFacing

    override fun getCameraId(): String = deviceId
}
