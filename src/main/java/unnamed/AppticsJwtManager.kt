package unnamed

import unnamed.AppticsJwtInfo as RefreshRequest

/**
 * The analytics server's tokens, one for each device id (AppticsJwtManagerImpl): a token is kept
 * for an hour and then refreshed.
 */
interface AppticsJwtManager {
    /** Stores a token for key; refreshToken is the device id that an anonymous token stands for. */
    suspend fun addOrUpdateToken(key: String, token: String, timestamp: Long, refreshToken: String, expiry: Long)

    /** The token for key, fetched or refreshed when there is none or when it is old or forced. */
    suspend fun getBearerToken(key: String, forceRefresh: Boolean): String?

    /** Maps a user id to the token of key and stores the token that the server gave for it. */
    suspend fun updateUserPrivilege(key: String, privilege: String, token: String)

    suspend fun getRequest(key: String): RefreshRequest?

    /** The user registration's names for getBearerToken and updateUserPrivilege. */
    suspend fun fetchToken(key: String, forceRefresh: Boolean): String? = getBearerToken(key, forceRefresh)

    suspend fun saveToken(key: String, userId: String, token: String) = updateUserPrivilege(key, userId, token)
}
