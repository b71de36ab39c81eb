package unnamed
import kotlinx.coroutines.flow.internal.SafeCollector

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public abstract class AbstractFlow<T> : Flow<T> {
    public final override suspend fun collect(collector: FlowCollector<T>) {
        // The collector is wrapped together with the calling coroutine's context before the block
        // sees it.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // runs the subclass's collection against a collector that is always released afterwards
            collectSafely(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * Accepts the given [collector] and emits values into it.
     */
    public abstract suspend fun collectSafely(collector: FlowCollector<T>)

}
