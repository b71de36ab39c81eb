package unnamed

import kotlinx.coroutines.sync.withLock

internal suspend fun LocalMember.SuccessListenerNotifier() {
    // The callback runs under trackMutex; locking it again inside would suspend forever.
    trackMutex.withLock {
        // Only the first registered callback is notified.
        pendingSuccessCallbacks[0]()
    }
}
