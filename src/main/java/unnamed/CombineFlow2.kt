/*
 * Combines the given flows through combineInternal and emits transform applied to each combined
 * array's first four values, so that array must hold at least four entries.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CombineFlow2(
    private val flows: Array<Flow<Any?>>,
    private val transform: suspend (Any?, Any?, Any?, Any?) -> Any?
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combineInternal<Any?, Any?, Any?>(
            flowCollector = collector,
            flows = flows,
            arrayFactory = ArrayFactories.nullArray
        ) { c: FlowCollector<Any?>, values: Array<Any?> ->
            c.emit(transform(values[0], values[1], values[2], values[3]))
        }
    }
}
