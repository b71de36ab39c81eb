package unnamed

import kotlinx.coroutines.CoroutineScope

class PointerInputSuspendLambda(
        private val filter: s06,
        private val block: suspend ob4.() -> Unit
) : suspend (CoroutineScope) -> Unit {
    // Hands the launching scope to the filter, then runs the pointer block on it.
    override suspend fun invoke(pointerScope: CoroutineScope) {
        // Order matters: filter gets the scope through G before block runs on it.
        filter.G(pointerScope)
        block(filter)
    }
}
