/*
 * Refreshes a stored token by building a request body, clearing and saving the stored token, and
 * sending the refresh; response code 7, or code 9 with numeric user ids, rebuilds the body and
 * retries once before the response goes to processResponse.
 */
package unnamed

import unnamed.AppticsJwtInfo as RefreshRequest

/**
 * Refreshes the token of [refreshRequest].
 *
 * @param refreshRequest [RefreshRequest] object
 * @return the processed response, null if no response was received.
 */
suspend fun TokenRefresher.refreshTokenInternal(
    refreshRequest: RefreshRequest
): String? {
    val refreshTokenBody = getRefreshTokenRequestBody(refreshRequest) ?: return null
    // The blank token is persisted before the network call, so the stored record holds an empty
    // token while the refresh is in flight.
    refreshRequest.token = ""
    database.sessionDao().update(refreshRequest)
    val response = refreshToken(refreshTokenBody)
    if (response.code == 9) {
        var hasInvalidUsers = false
        refreshRequest.userIds.forEach { userId ->
            try {
                // toLong() throws for non-numeric ids, so only numeric ids reach processUserId and
                // set hasInvalidUsers.
                userId.toLong()
                AppDependencies.INSTANCE.cacheManager.processUserId(userId)
                hasInvalidUsers = true
            } catch (e: Exception) {
                // Do nothing
            }
        }
        // With code 9 but no numeric ids, control falls past the code 7 check and the first
        // response is processed.
        if (hasInvalidUsers) {
            val retriedBody = getRefreshTokenRequestBody(refreshRequest) ?: return null
            return processResponse(refreshToken(retriedBody), refreshRequest)
        }
    }
    if (response.code == 7) {
        val retriedBody = getRefreshTokenRequestBody(refreshRequest) ?: return null
        return processResponse(refreshToken(retriedBody), refreshRequest)
    }
    return processResponse(response, refreshRequest)
}
