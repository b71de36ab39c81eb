/*
 * A cold flow that forwards only the Finished task state. Each collect re-collects upstream
 * through a collector that drops every other state.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the Finished state of the upstream flow.
 */
class FinishedTaskFilterFlow(private val upstream: Flow<QueuedTask.TaskState>) : Flow<QueuedTask.TaskState> {
    override suspend fun collect(collector: FlowCollector<QueuedTask.TaskState>) {
        upstream.collect(FinishedTaskFilterCollector(collector))
    }

    private class FinishedTaskFilterCollector(private val downstream: FlowCollector<QueuedTask.TaskState>) : FlowCollector<QueuedTask.TaskState> {
        override suspend fun emit(value: QueuedTask.TaskState) {
            // === compares references, so only that same Finished instance passes.
            if (value === QueuedTask.TaskState.Finished) {
                downstream.emit(value)
            }
        }
    }
}
