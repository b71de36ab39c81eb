package unnamed

import kotlinx.coroutines.sync.withLock

internal suspend fun LocalMember.FailureListenerNotifier(error: ErrorInfo) {
    // Needs at least one callback; index 0 throws on an empty list.
    trackMutex.withLock {
        // Only the first registered callback is notified.
        pendingErrorCallbacks[0](error)
    }
}
