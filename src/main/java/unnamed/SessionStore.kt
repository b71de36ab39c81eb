package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Per session, whether the viewer's registration for it is still pending (the registration form's error step clears it). */
object SessionStore {
    private val pending = ConcurrentHashMap<String, Boolean>()

    @JvmStatic
    fun setPending(sessionId: String, isPending: Boolean) {
        pending[sessionId] = isPending
    }
}
