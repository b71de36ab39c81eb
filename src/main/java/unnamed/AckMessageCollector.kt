/*
 * Converts each server event into a pair of its raw response text and that text parsed.
 */
package unnamed
import kotlinx.coroutines.flow.FlowCollector

class AckMessageCollector(private val collector: FlowCollector<Pair<String, ConferenceResponse>>) : FlowCollector<ServerEvent> {
    override suspend fun emit(value: ServerEvent) {
        val response = value.response
        collector.emit(Pair(response, ConferenceResponse.parse(response)))
    }
}
