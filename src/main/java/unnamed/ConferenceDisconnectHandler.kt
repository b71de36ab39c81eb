/*
 * Notifies the listener on the main thread first, and only after that disposes the members.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LocalMember.ConferenceDisconnectHandler() {
    withContext(Dispatchers.Main) {
        memberListener.onConferenceDisconnected()
    }
    disposeMembers()
}
