/*
 * Presents a nullable session-settings flow as a Boolean unmute-all flow, collecting upstream
 * through the unmute-all collector each time it is collected.
 */
package unnamed

import com.zoho.showtime.viewer.model.broadcast.SessionSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemotePublisherUnmuteAllFlow(
    val upstream: Flow<SessionSettings?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(RemotePublisherUnmuteAllCollector(collector))
    }
}
