/*
 * Collects a ChannelFlow by starting its producer in a new coroutineScope and sending every
 * element it receives to the collector, so the call returns only once the producer has finished.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
internal suspend fun <T> ChannelFlow<T>.collectChannelFlow(collector: FlowCollector<T>) {
    coroutineScope {
        collector.emitAll(produceImpl(this))
    }
}
