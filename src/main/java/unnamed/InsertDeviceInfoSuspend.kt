package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Inserts [deviceInfo] through the DAO of [manager]'s database and returns the DAO's result.
 */
internal class InsertDeviceInfoSuspend(
    private val manager: AppticsDeviceManagerImpl,
    private val deviceInfo: AppVersionInfo,
) {
    /**
     * Returns the result of insertSession unchanged, typed as Any.
     */
    suspend fun invoke(scope: CoroutineScope): Any {
        val dao = manager.database.sessionDao()
        return dao.insertSession(deviceInfo)
    }
}
