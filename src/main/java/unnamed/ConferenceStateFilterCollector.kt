/*
 * Wraps a downstream collector and passes on only Failed and Closing conference states. All other
 * states are dropped.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ConferenceStateFilterCollector(private val collector: FlowCollector<ConferenceState>) :
    FlowCollector<ConferenceState> {

    override suspend fun emit(value: ConferenceState) {
        // Failed is matched by type and Closing by equality. Anything else returns without
        // emitting.
        when (value) {
            is ConferenceState.Failed -> {
                collector.emit(value)
            }
            ConferenceState.Closing -> {
                collector.emit(value)
            }
            else -> {
            }
        }
    }
}
