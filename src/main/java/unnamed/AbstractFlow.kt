package unnamed
import kotlinx.coroutines.flow.SafeFlow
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
            // runs the SafeFlow block against a collector that is always released afterwards
            (this as SafeFlow<T>).block(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

}
