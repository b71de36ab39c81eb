package unnamed

import kotlinx.coroutines.sync.withLock

/**  Notifies the peer's connection that the first frame of the stream was rendered. **/
internal suspend inline fun RemoteConnectionImpl.firstFrameRenderedJob(streamId: Long, trackId: String, peerId: Long) {
    val state = connectionState
    val connection = state.mutex.withLock {
        state.logDebug(state.tag) { "${state.tag}: lock acquired" }
        state.connections[peerId]
    }
    // Called after the lock is released. Nothing happens when the peer has no connection.
    connection?.onFirstFrameRendered(streamId, trackId)
}
