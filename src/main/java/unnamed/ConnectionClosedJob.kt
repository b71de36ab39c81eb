package unnamed

import kotlinx.coroutines.sync.withLock

/**  Removes the closed peer's connection under the lock. **/
internal suspend inline fun RemoteConnectionImpl.connectionClosedJob(peerId: Long) {
    val state = closeState
    state.mutex.withLock {
        state.logDebug(state.tag) { "${state.tag}: lock acquired" }
        // Removing is done under the lock. An unknown peerId changes nothing.
        state.connections.remove(peerId)
    }
}
