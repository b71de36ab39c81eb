/*
 * Wraps an upstream Boolean connectivity flow so collectors see only true values. Each collect
 * subscribes upstream anew through a private collector. That collector can log every value, tagged
 * with the fragment's class name and identity hash, before it drops false.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A filter Flow that will only emit events when the network becomes available.
 */
class ConnectedFilterFlow(
    private val upstream: Flow<Boolean>,
    private val connectivity: WaitingRoomFragment
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ConnectedFilterCollector(collector, connectivity))
    }

    private class ConnectedFilterCollector(
        private val downstream: FlowCollector<Boolean>,
        private val connectivity: WaitingRoomFragment
    ) : FlowCollector<Boolean> {
        override suspend fun emit(connected: Boolean) {
            // Logging runs only while debug flags are on, and any exception it throws is swallowed
            // so emission continues.
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        connectivity.javaClass.simpleName + ":" + System.identityHashCode(connectivity),
                        "networkChangeFlow() filter called with: isConnected = [$connected]"
                    )
                } catch (_: Exception) {
                }
            }

            // Repeated true values are not collapsed; each one is emitted again.
            when (connected) {
                // Let connection signals pass
                true -> downstream.emit(connected)
                // Filter out disconnection signals
                false -> Unit
            }
        }
    }
}
