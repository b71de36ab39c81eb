/*
 * Runs a produceState producer with a receiver scope built on the given state and the scope's
 * coroutine context, suspending until the producer returns.
 */
package unnamed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.ProduceStateScopeImpl

import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> produceStateCoroutine(
    scope: CoroutineScope,
    state: MutableState<T>,
    producer: suspend ProduceStateScope<T>.() -> Unit
) {
    val receiverScope = ProduceStateScopeImpl(state, scope.coroutineContext)
    receiverScope.producer()
}
