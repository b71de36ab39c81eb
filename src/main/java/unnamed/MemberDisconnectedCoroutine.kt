/*
 * Drops a disconnected member from remoteMembers under its mutex, restarts that member's stream,
 * and calls handleDisconnect once no connections remain.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

internal suspend fun BaseRemoteConnectionImpl.onMemberDisconnected(memberId: Long) {
    val holder = remoteMembers
    holder.mutex.withLock {
        holder.logDebugCallable(holder.tag, MemberCleanupCallable(holder, 0))
        val member = holder.connections[memberId]
        if (member != null) {
            holder.connections.remove(memberId)
            videoRoomMemberOutput.restartStream(member)
        }

        // This check also runs when memberId was unknown, so an already-empty map still triggers
        // handleDisconnect.
        if (holder.connections.isEmpty()) {
            handleDisconnect()
        }
    }
}
