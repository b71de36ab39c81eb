package unnamed
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one pair per server event: the raw response string and its parsed form.
 */
class AckMessageMapper(private val upstream: Flow2<ServerEvent>) : Flow2<Pair2<String, ConferenceResponse>> {
    override suspend fun collect(collector: FlowCollector<Pair2<String, ConferenceResponse>>) {
        upstream.collect(AckMessageCollector(collector))
    }
}
