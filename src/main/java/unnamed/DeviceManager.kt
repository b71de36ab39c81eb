package unnamed

/**
 * The device row of the analytics database (AppticsDeviceManager): the current device and app
 * version, kept in step with the analytics server.
 */
interface DeviceManager {
    /** The last stored device row, or null before the first one is stored. */
    suspend fun getCurrentDeviceInfo(): AppVersionInfo?

    /** The row id of the current device, or -1 until init has stored or found it. */
    fun getDeviceId(): Int

    /** Stores the current device (a new row when anything changed) without waiting for it. */
    fun init()

    /** Registers the device row with the server when it still has to be sent (0: the current row). */
    suspend fun syncDeviceWithRetry(deviceId: Int): ApiResponse3

    suspend fun getDeviceInfoWithId(id: Int): AppVersionInfo?
}
