/*
 * Waits an exponential backoff delay, then restarts a member connection only if ICE still reports
 * failure for that user and their stream is not marked working. Each call advances the retry index
 * kept in retryState.
 */
package unnamed

import kotlin.random.Random
import kotlinx.coroutines.delay

suspend fun restartConnection(
    retryState: SessionTimings,
    connection: BaseMemberConnection,
    userId: Long,
    resourceId: Long?,
    sessionId: Long,
    callback: ConnectionListener?,
    body: suspend () -> Unit
) {
    // Record the start time on the first retry
    if (retryState.currentIndex == -1) {
        retryState.lastUpdated = System.currentTimeMillis()
    }
    retryState.currentIndex++
    val jitterValue = Random.nextInt(retryState.ackCode)
    // Worked example: the first call raises currentIndex from -1 to 0, giving 1000 ms plus jitter.
    // The third call gives 4000 ms plus jitter. Random.nextInt needs ackCode above 0.
    val baseDelay = clampToLong(Math.pow(2.0, retryState.currentIndex.toDouble()) * 1000 + jitterValue)
    // Cap the delay at the configured maximum
    val finalDelay = minOf(baseDelay, retryState.bufferBytes)
    delay(finalDelay)
    // The state is checked again after the delay, so a failure that cleared while waiting causes
    // no restart.
    if (connection.iceFailed[userId] != true) {
        return
    }
    val isStreamWorking = connection.streamStates[userId] == true
    if (isStreamWorking) {
        return
    }
    connection.setConnectionState(resourceId, sessionId, ConnectionState.CONNECTING, callback)
    body.invoke()
}
