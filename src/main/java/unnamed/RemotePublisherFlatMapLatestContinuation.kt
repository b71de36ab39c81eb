/*
 * Finds the first broadcast publisher in the list and relays its member connection states, or a
 * single Connected when the list has no such publisher.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

suspend fun flatMapLatestBody(collector: FlowCollector<MemberConnectionState>, list: List<PublisherData>) {
    val publisherData = list.firstOrNull { it.confUser.isBroadcastUser }
    // Without a broadcast publisher the member counts as connected
    val flow = publisherData?.confUser?.memberConnectionStateFlow
        ?: flow { emit(MemberConnectionState.Connected) }
    collector.emitAll(flow)
}
