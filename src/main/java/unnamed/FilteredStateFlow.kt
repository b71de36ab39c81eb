/*
 * Filters an upstream ConferenceState flow on each collection, so collectors only see Failed and
 * Closing values, through FilteredStateCollector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class FilteredStateFlow(private val upstream: Flow<ConferenceState>) : Flow<ConferenceState> {
    override suspend fun collect(collector: FlowCollector<ConferenceState>) {
        upstream.collect(FilteredStateCollector(collector))
    }
}
