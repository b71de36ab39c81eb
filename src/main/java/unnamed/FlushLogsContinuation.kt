/*
 * Suspending helper that calls flush on AppticsLogger's log manager.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun flushLogs(scope: CoroutineScope) {
        AppticsLogger.getLogManager().flush()
    }
