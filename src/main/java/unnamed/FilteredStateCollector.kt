/*
 * Wraps a collector so that only Failed states and Closing reach it; every other ConferenceState
 * emitted is silently dropped.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FilteredStateCollector(private val collector: FlowCollector<ConferenceState>) :
    FlowCollector<ConferenceState> {
    override suspend fun emit(value: ConferenceState) {
        if (value is ConferenceState.Failed || value == ConferenceState.Closing)
            collector.emit(value)
    }
}
