package unnamed

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**  Finds the peer's stream with the given id under the lock. A video stream from the audio source
also gets its substream and temporal layer changed. **/
internal suspend inline fun RemoteConnectionImpl.getConnectedStreamJob(peerId: Long, streamId: String): RemoteStream? {
    val state = streamState
    val stream = state.mutex.withLock {
        state.logDebug(state.tag) { "${state.tag}: lock acquired" }
        // Null when the peer has no entry or none of its streams has this id.
        state.connections[peerId]?.find { it.id == streamId }
    }
    if (stream != null) {
        if (stream.type == "video") {
            if (stream.resolveMedia().source == MediaSource2.Camera.instance) {
                // Launched in scope, so the stream returns without waiting for the substream and
                // layer changes.
                scope.launch {
                    subStreamChange(null, peerId, streamId)
                    temporalLayerChange(null, peerId, streamId)
                }
            }
        }
    }
    return stream
}
