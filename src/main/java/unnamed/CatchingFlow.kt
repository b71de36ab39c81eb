/*
 * Collects the upstream flow through collectCatching, and if that returns a throwable, passes it
 * with the same collector to the handler.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CatchingFlow<T>(
    private val upstream: Flow<T>,
    private val handler: suspend (FlowCollector<T>, Throwable) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val error = collectCatching<T>(upstream, collector)
        if (error != null) {
            handler(collector, error)
        }
    }
}
