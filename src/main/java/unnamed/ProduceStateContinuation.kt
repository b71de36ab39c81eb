/*
 * Runs a produceState producer against the given state, building its scope from the calling
 * coroutine's context.
 */
package unnamed
import androidx.compose.runtime.ProduceStateScopeImpl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.produceStateValue(
    producer: suspend ProduceStateScope<T>.() -> Unit,
    state2: MutableState<T>
) {
    return ProduceStateScopeImpl(
        state2, coroutineContext
    ).producer()
}
