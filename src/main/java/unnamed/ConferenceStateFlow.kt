/*
 * A flow that collects its upstream through ConferenceStateFilterCollector, so its collectors see
 * only Failed and Closing states.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConferenceStateFlow(private val upstream: Flow<ConferenceState>) : Flow<ConferenceState> {

    override suspend fun collect(collector: FlowCollector<ConferenceState>) {
        upstream.collect(ConferenceStateFilterCollector(collector))
    }
}
