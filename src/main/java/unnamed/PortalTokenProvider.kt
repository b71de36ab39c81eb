package unnamed

import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import kotlinx.coroutines.runBlocking

/**
 * Renews the token that the push connection of key logs in with, each time its RepeatingTimer
 * ticks: kind 4 asks the organisation portal's sign-in (portalId) for it, any other kind the user's
 * own sign-in. The connection sends the new token to the server as its ticket.
 */
class PortalTokenProvider(
    private val portalId: String?,
    private val key: String?,
    private val kind: Int
) : TokenListener {

    override fun fetchToken(tokenCallback: TokenListener.TokenCallback) {
        // Called on the timer's thread, so the sign-in is waited for here.
        val token = runBlocking {
            if (kind == 4) {
                portalId?.let { ClientPortalAuth.getToken(it) }
            } else {
                OAuthLoginUtil.getOauthTokenForWms()
            }
        } ?: return
        WebSocketManager.getSession(key)?.updateTicket(token, System.currentTimeMillis() + TOKEN_LIFETIME_MS)
    }

    private companion object {
        /** A token is taken to stay valid for an hour. */
        const val TOKEN_LIFETIME_MS = 60 * 60 * 1000L
    }
}
