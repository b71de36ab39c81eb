package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class LimitingFlowCollector<T>(
    private val consumed: Ref.IntRef,
    private val maxItems: Int,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The counter is shared through a Ref. When maxItems is 3, the third value is emitted and
        // then the flow aborts.
        if (++consumed.element >= maxItems) {
            // Last allowed value: hand it on and stop the upstream flow
            emitAndAbort(downstream, value)
            return
        }
        downstream.emit(value)
    }
}
