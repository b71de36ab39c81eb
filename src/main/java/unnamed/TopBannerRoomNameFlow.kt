/*
 * Each collection of this flow collects the upstream talk flow through a RoomNameFilterCollector.
 * Downstream collectors therefore see only emissions for the view model's talk at the moment each
 * talk arrives.
 */
package unnamed

import com.zoho.showtime.viewer.model.Talk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopBannerRoomNameFlow(
    private val upstream: Flow<Talk>,
    private val viewModel: TopBannerViewModel,
) : Flow<Talk> {
    override suspend fun collect(collector: FlowCollector<Talk>) {
        upstream.collect(
            RoomNameFilterCollector(
                collector,
                viewModel
            )
        )
    }
}
