/*
 * Combines six flows into one. collect() lets combineInternal gather the latest value of each flow
 * into an array from ArrayFactory, then emits combiner applied to slots 0 to 5, so flows must hold
 * at least six entries.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class CombineFlow(
    private val flows: Array<Flow<Any?>>,
    private val combiner: suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val arrayFactory = ArrayFactory(flows)
        collector.combineInternal(flows, arrayFactory) { values ->
            emit(combiner(values[0], values[1], values[2], values[3], values[4], values[5]))
        }
    }

    class ArrayFactory(private val flows: Array<Flow<Any?>>) : () -> Array<Any?> {
        override fun invoke(): Array<Any?> {
            return arrayOfNulls(flows.size)
        }
    }
}
