package unnamed

/**
 * Suspending store of user profiles, looked up by id, name or token (UserInfoDaoImpl on the
 * AppticsUserInfo table).
 */
interface SessionRepository2 {
    suspend fun deleteProfile(str: String)

    suspend fun findProfileById(i: Int): UserInfo2?

    suspend fun findProfileByName(str: String): UserInfo2?

    suspend fun findProfileByToken(str: String): UserInfo2?

    suspend fun getProfileSize(userInfo2: UserInfo2): Long

    suspend fun loadCurrentProfile(): UserInfo2?

    suspend fun saveProfile(userInfo2: UserInfo2)
}
