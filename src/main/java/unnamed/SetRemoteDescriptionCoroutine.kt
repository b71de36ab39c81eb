package unnamed
import unnamed.LogUtil.logDebug

import kotlinx.coroutines.sync.withLock

internal suspend fun LocalConnectionImpl.SetRemoteDescriptionCoroutine(peerId: Long) {
    remoteDescriptionResults[peerId] = false

    if (remoteDescriptionPending) {
        // Cleared before the lookup, so queued updates are forwarded at most once, even when none
        // exist.
        remoteDescriptionPending = false

        // Read the member updates queued for this id while holding the store's lock
        val updates = pendingMemberUpdates
        val members = updates.mutex.withLock {
            logDebug(updates, updates.logger, PendingUpdatesMessage(updates, 0))
            updates.membersByPluginId[peerId]
        } ?: return

        ConnectTimeoutCoroutine?.onMemberUpdates(members)
    }
}
