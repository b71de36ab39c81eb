/*
 * Presents a session-state flow as a Boolean flow; every collect starts its own upstream
 * collection through a new connected-flag collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemotePublisherBooleanMapFlow(
    val upstream: Flow<ConfStates.SessionState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(RemotePublisherBooleanMapCollector(collector))
    }
}
