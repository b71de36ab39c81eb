package unnamed

/**
 * The AppticsDeviceInfo table of the analytics database (ExceptionDaoImpl); insertSession gives
 * the new row id.
 */
interface SessionDao {
    suspend fun findSession(str: String): AppVersionInfo?

    suspend fun getCurrentSession(): AppVersionInfo?

    suspend fun getSessionAt(i: Int): AppVersionInfo?

    suspend fun getToken(): String?

    suspend fun insertSession(appVersionInfo: AppVersionInfo): Long

    suspend fun updateSession(appVersionInfo: AppVersionInfo): Unit
}
