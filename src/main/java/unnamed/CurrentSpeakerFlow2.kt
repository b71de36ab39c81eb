/*
 * Pairs every talk status from upstream with one fixed speaker, so downstream always knows whose
 * status arrived.
 */
package unnamed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import unnamed.TalkStatus

class CurrentSpeakerFlow2(private val upstream: Flow<TalkStatus>, private val speaker: PublisherData) : Flow<Pair<PublisherData, TalkStatus>> {
    override suspend fun collect(collector: FlowCollector<Pair<PublisherData, TalkStatus>>) {
        upstream.collect(CurrentSpeakerFlowCollector(collector, speaker))
    }
}
