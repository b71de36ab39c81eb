/*
 * Passes the error to handler, waits five seconds, then always returns true.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun retryAfterDelayCoroutine(
    error: Throwable,
    handler: suspend (Throwable) -> Unit
): Boolean {
    handler.invoke(error)
    delay(5000)
    return true
}
