/*
 * Turns each session state into a Boolean connected flag and forwards it to the downstream
 * collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class RemotePublisherBooleanMapCollector(
    val downstream: FlowCollector<Boolean>
) : FlowCollector<ConfStates.SessionState> {

    override suspend fun emit(value: ConfStates.SessionState) {
        downstream.emit(value.isConnected())
    }
}
