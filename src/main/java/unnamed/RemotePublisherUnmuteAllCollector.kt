/*
 * Turns each session settings value into its unmute-all flag and forwards it; null settings are
 * sent as false.
 */
package unnamed

import com.zoho.showtime.viewer.model.broadcast.SessionSettings
import kotlinx.coroutines.flow.FlowCollector

class RemotePublisherUnmuteAllCollector(
    val downstream: FlowCollector<Boolean>
) : FlowCollector<SessionSettings?> {

    override suspend fun emit(value: SessionSettings?) {
        downstream.emit(value?.enableUnmuteAll ?: false)
    }
}
