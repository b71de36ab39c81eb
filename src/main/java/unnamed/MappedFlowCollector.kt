/*
 * Maps a flow of MaterialSharedState to booleans, one output per input and only while the Boolean
 * flow is collected: value commands become true, and start or stop commands become false.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlowCollector(private val upstream: Flow<MaterialSharedState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MappedFlowEmitter(collector))
    }

    internal class MappedFlowEmitter(private val collector: FlowCollector<Boolean>): FlowCollector<MaterialSharedState> {
        override suspend fun emit(value: MaterialSharedState) {
            val result = when(value){
                MaterialSharedState.StartCommand, MaterialSharedState.StopCommand -> false
                is MaterialSharedState.ValueCommand -> true
            }
            collector.emit(result)
        }
    }
}
