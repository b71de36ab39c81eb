package unnamed

import kotlinx.coroutines.sync.withLock

/** Looks up the peer's connection under the lock and returns its audio level members. **/
internal suspend inline fun RemoteConnectionImpl.getAudioLevelMembersJob(peerId: Long): AudioLevelMembers? {
    val state = connectionState
    // The lock covers only the map lookup. An unknown peerId yields null.
    val connection = state.mutex.withLock {
        state.logDebug(state.tag) { "${state.tag}: lock acquired" }
        state.connections[peerId]
    }
    // The token is fetched after the lock is released.
    return connection?.fetchSessionToken()
}
