/*
 * Turns a stream of Talk values into their names. For each value it first writes the name into
 * owner.talk and then emits it downstream. Nothing runs until the flow is collected.
 */
package unnamed

import com.zoho.showtime.viewer.model.Talk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoomNameFlow(private val talkFlow: Flow<Talk>, private val owner: TopBannerViewModel) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        talkFlow.collect(RoomNameCollector(collector, owner))
    }

    private class RoomNameCollector(
        private val collector: FlowCollector<String>,
        private val owner: TopBannerViewModel
    ) :
        FlowCollector<Talk> {
        /**
         * The owner's talk name is updated before the collector receives the name.
         */
        override suspend fun emit(value: Talk) {
            owner.talk.talkName = value.talkName
            collector.emit(value.talkName)
        }

    }

}
