/*
 * Forwards each talk status downstream, paired with the speaker given at construction.
 */
package unnamed
import kotlinx.coroutines.flow.FlowCollector

import unnamed.TalkStatus

class CurrentSpeakerFlowCollector(private val collector: FlowCollector<Pair<PublisherData, TalkStatus>>, private val speaker: PublisherData) : FlowCollector<TalkStatus> {
    override suspend fun emit(value: TalkStatus) {
        collector.emit(Pair(speaker, value))
    }
}
