/*
 * Decides whether a join can continue by checking the anonymous user's websocket connection. It
 * returns true at once when connected and otherwise waits on awaitPex.
 */
package unnamed

import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.joinSession.JoinSessionManager
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JoinSessionPexWaitTask(
    private val manager: JoinSessionManager,
) {
    suspend fun run(): Boolean {
        val anonymousUserId = ViewerSessionManager.INSTANCE.getAnonymousUserId()

        if (OAuthLoginUtil.isRefreshing) {
            val pexConnected = Singleton.WebSocketManager.isConnected(anonymousUserId)
            if (pexConnected) {
                return true
            }
        }
        if (Singleton.WebSocketManager.isConnected(anonymousUserId)) {
            return true
        }

        // The disconnected message is shown before waiting. The result of awaitPex, run on the IO
        // dispatcher, becomes the return value.
        manager.loadingCallback(R.string.pex_disconnected_temporaily)
        return withContext(Dispatchers.IO) {
            awaitPex()
        }
    }
}
