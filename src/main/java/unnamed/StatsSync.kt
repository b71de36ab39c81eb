package unnamed

/**
 * Sends what the analytics database holds: usage statistics, crashes and non-fatals, each only
 * while its tracking is on (StatsSyncWorker, and the first resume of the app). False when a send
 * failed, so that the worker tries again.
 */
suspend fun ServiceContainer2.syncPending(): Boolean = runCatching {
    if (deviceTrackingState.isTrackingEnabled()) {
        engagementManager.syncEngagements()
    }
    if (deviceTrackingState.isCrashTrackingEnabled()) {
        exceptionManager.syncCrash()
        exceptionManager.syncNonFatal()
    }
    true
}.getOrDefault(false)
