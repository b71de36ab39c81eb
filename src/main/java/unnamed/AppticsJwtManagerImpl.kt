/*
 * Stores one JWT record per key in the Apptics session table and serves bearer tokens from it.
 * addOrUpdateToken inserts or merges a record. getBearerToken reuses the stored token, refreshes
 * it through the TokenRefresher, or asks the generator when no record exists. Database work runs
 * on Dispatchers.IO.
 */
package unnamed

import com.zoho.apptics.core.AppticsDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.AppticsJwtInfo as RefreshRequest
import unnamed.ConfigService as FreshTokenGenerator

class AppticsJwtManagerImpl(
    private val database: AppticsDB,
    private val freshTokenGenerator: FreshTokenGenerator,
    private val tokenRefresher: TokenRefresher
) :
    AppticsJwtManager {
    /**
     * Serializes getBearerToken on this instance so concurrent callers never refresh the same
     * token in parallel.
     */
    private val mutex = Mutex()

    override suspend fun addOrUpdateToken(
        key: String,
        token: String,
        timestamp: Long,
        refreshToken: String,
        expiry: Long
    ) {
        withContext(Dispatchers.IO) {
            val dao = database.sessionDao()
            val request = dao.getByKey(key)
            if (request == null) {
                // A new record is flagged as having a refresh token only when a non-empty one is
                // given, and updates never change that flag.
                database.sessionDao().insert(RefreshRequest(key, token, timestamp, refreshToken.isNotEmpty()).apply {
                    this.refreshToken = refreshToken
                    this.expiry = expiry
                })
            } else {
                with(request) {
                    this.token = token
                    this.timestamp = timestamp
                    // Zero expiry and an empty refresh token keep the stored values, while token
                    // and timestamp are always overwritten.
                    if (expiry != 0L) {
                        this.expiry = expiry
                    }
                    if (refreshToken.isNotEmpty()) {
                        this.refreshToken = refreshToken
                    }
                }
                database.sessionDao().update(request)
            }
        }
    }

    override suspend fun getBearerToken(
        key: String, forceRefresh: Boolean
    ): String? = withContext(Dispatchers.IO) {
        return@withContext mutex.withLock {
            val dao = database.sessionDao()
            val request = dao.getByKey(key)
            if (request == null) {
                return@withLock freshTokenGenerator.generateToken()?.takeIf { it.isNotEmpty() }
            } else {
                // The stored token is reused while it is under an hour old and no refresh is
                // forced. For example, a token saved 30 minutes ago gives 1,800,000 < 3,600,000.
                return@withLock if (System.currentTimeMillis() - request.timestamp < 3600 * 1000 && !forceRefresh) {
                    request.token
                } else {
                    // As in the generator branch, an empty token is returned as null.
                    return@withLock tokenRefresher.refreshTokenInternal(request)?.takeIf { it.isNotEmpty() }
                }
            }
        }
    }

    override suspend fun updateUserPrivilege(key: String, privilege: String, token: String) {
        withContext(Dispatchers.IO) {
            val dao = database.sessionDao()
            val request = dao.getByKey(key)
            if (request !== null) {
                // Records that hold a refresh token keep their privileges and token unchanged.
                if (request.hasRefreshToken) {
                    return@withContext
                }
                request.privileges += privilege
                request.token = token
                database.sessionDao().update(request)
            }
        }
    }

    override suspend fun getRequest(key: String): RefreshRequest? {
        return database.sessionDao().getByKey(key)
    }
}
