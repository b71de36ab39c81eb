/*
 * Runs the action on each value before forwarding that value downstream; if the action throws, the
 * value is not emitted.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class OnEachCollector(
    private val collector: FlowCollector<Any?>,
    private val action: suspend (Any?) -> Unit,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        action(value)
        collector.emit(value)
    }
}
