/*
 * Wraps a seven-argument suspend transform as a Flow, feeding it each value array from
 * combineInternal and emitting what it returns.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CombinedFlow(
    private val flows: Array<Flow<Any?>>,
    private val transform: suspend (
        Any?, Any?, Any?, Any?, Any?, Any?, Any?
    ) -> Any?
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The factory lambda supplies a fresh null-filled array sized to the number of flows.
        collector.combineInternal(
            flows,
            { arrayOfNulls<Any?>(flows.size) }
        ) { values ->
            val result = transform(
                values[0], values[1], values[2], values[3], values[4], values[5], values[6]
            )
            emit(result)
        }
    }
}
