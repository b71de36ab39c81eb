/*
 * Presents an access-request-state flow as a Boolean flow, collecting upstream through the
 * Waiting-check collector on each collect.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemotePublisherFailureCheckFlow(
    val upstream: Flow<AccessRequestState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(RemotePublisherFailureCheckCollector(collector))
    }
}
