/*
 * Wraps a flow of access request pairs so each collect goes through the talk filter collector,
 * which drops pairs that belong to a different talk from the view model's.
 */
package unnamed

import com.zoho.showtime.viewer.model.broadcast.access.AccessRequestData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemotePublisherFilterFlow(
    val upstream: Flow<Pair<AccessRequestData, Boolean>>,
    val viewModel: RemotePublisherViewModel
) : Flow<Pair<AccessRequestData, Boolean>> {

    override suspend fun collect(collector: FlowCollector<Pair<AccessRequestData, Boolean>>) {
        upstream.collect(RemotePublisherFilterCollector(collector, viewModel))
    }
}
