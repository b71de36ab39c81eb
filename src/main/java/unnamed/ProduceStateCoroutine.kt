package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> produceStateCoroutine(
    scope: CoroutineScope,
    state: MutableState<T>,
    producer: suspend ProduceStateScope<T>.() -> Unit
) {
    // The producer runs with the caller's coroutine context and the given state.
    val receiverScope = ProduceStateScopeImpl(state, scope.coroutineContext)
    receiverScope.producer()
}
