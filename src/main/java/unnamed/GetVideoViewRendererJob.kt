package unnamed

import kotlinx.coroutines.sync.withLock

/** Returns the video view renderer of the given stream from the peer's connection. **/
internal suspend inline fun RemoteConnectionImpl.getVideoViewRendererJob(streamId: Long, trackId: String, peerId: Long): VideoViewRenderer? {
    val state = connectionState
    val connection = state.mutex.withLock {
        state.logDebug(state.tag) { "${state.tag}: lock acquired" }
        // Null when the peer has no connection, and then no renderer is returned.
        state.connections[peerId]
    }
    // The renderer lookup runs outside the lock.
    return connection?.getVideoViewRenderer(streamId, trackId)
}
