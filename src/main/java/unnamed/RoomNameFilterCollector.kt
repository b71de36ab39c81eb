/*
 * Passes on to the wrapped collector only the talks whose talkId equals that of the view model's
 * current talk, and drops every other talk. The current talk is read again on each emission.
 */
package unnamed

import com.zoho.showtime.viewer.model.Talk
import kotlinx.coroutines.flow.FlowCollector

class RoomNameFilterCollector(
    private val collector: FlowCollector<Talk>,
    private val viewModel: TopBannerViewModel,
) : FlowCollector<Talk> {
    override suspend fun emit(value: Talk) {
        if (value.talkId == viewModel.talk.talkId) {
            collector.emit(value)
        }
    }
}
