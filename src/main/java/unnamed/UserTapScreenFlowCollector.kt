/*
 * Emits a single true to the given collector on each call.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class UserTapScreenFlowCollector {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(true)
    }
}
