/*
 * Collects the upstream into a MutableStateFlow built from its first value, and completes the
 * deferred with a read-only view tied to this coroutine's job. Later values update that state, and
 * any failure completes the deferred exceptionally before being rethrown.
 */
package unnamed
import kotlinx.coroutines.flow.ReadonlyStateFlow

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.job

internal suspend fun <T> CoroutineScope.launchSharingDeferred(
    upstream: Flow<T>,
    result: CompletableDeferred<StateFlow<T>>,
) {
    var stateFlow: MutableStateFlow<T>? = null
    try {
        upstream.collect {
            val mutableStateFlow = stateFlow
            if (mutableStateFlow != null) {
                mutableStateFlow.value = it
            } else {
                // The first value creates the shared state and completes the result
                val stateFlow2 = MutableStateFlow(it)
                result.complete(
                    ReadonlyStateFlow(
                        stateFlow2,
                        coroutineContext.job
                    )
                )
                // Set after completing the result, so every later value takes the update branch.
                stateFlow = stateFlow2
            }
        }
    } catch (th: Throwable) {
        result.completeExceptionally(th)
        throw th
    }
}
