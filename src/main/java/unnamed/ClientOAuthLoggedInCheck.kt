package unnamed

import unnamed.ClientPortalAuth as SessionTokenProvider

/**
 * Returns the logged-in status of the client.
 */
suspend fun isClientLoggedIn(): Boolean {
    // With no portal id, returns false without querying the login state.
    val portalId = SessionTokenProvider.portalId ?: return false

    return SessionTokenProvider.isLoggedIn(portalId)
}
