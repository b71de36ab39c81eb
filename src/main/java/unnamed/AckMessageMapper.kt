/*
 * Lazily maps server events to raw-and-parsed response pairs; upstream is collected anew per
 * collect call.
 */
package unnamed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AckMessageMapper(private val upstream: Flow<ServerEvent>) : Flow<Pair<String, ConferenceResponse>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, ConferenceResponse>>) {
        upstream.collect(AckMessageCollector(collector))
    }
}
