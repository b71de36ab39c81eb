/*
 * Looks up the peer's connection while holding the shared mutex, then passes the resolution change
 * on after the lock is released.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

/**  Forwards a frame resolution change to the peer's connection. **/
internal suspend inline fun RemoteConnectionImpl.frameResolutionChangedJob(streamId: Long, trackId: String, width: Int, height: Int, rotation: Int, peerId: Long) {
    val state = connectionState
    val connection = state.mutex.withLock {
        state.logDebug(state.tag) { "${state.tag}: lock acquired" }
        state.connections[peerId]
    }
    // An unknown peer id gives null, so the change is dropped.
    connection?.onFrameResolutionChanged(streamId, trackId, width, height, rotation)
}
