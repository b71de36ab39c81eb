package unnamed

import com.zoho.showtime.viewer.room.TalkDeletedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts coroutines for Java callers.
 */
object CoroutineHelper {
    /**
     * Removes what the database keeps for a talk whose registration was deleted, on IO in the app's
     * scope; the caller does not wait for it.
     */
    @JvmStatic
    fun launchTalkDeleted(talkId: String, sessionId: String) {
        AppScope.launch(Dispatchers.IO) {
            TalkDeletedCoroutine(talkId, sessionId)()
        }
    }
}
