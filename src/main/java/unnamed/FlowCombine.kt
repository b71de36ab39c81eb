@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.UNINITIALIZED
import kotlinx.coroutines.flow.internal.flowScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Collects each source in [flows] concurrently and calls [transform] with the latest
 * value of every source once all of them have emitted at least once.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <R, T> FlowCollector<R>.combineInternal(
    flows: Array<out Flow<T>>,
    arrayFactory: () -> Array<T>?,
    transform: suspend FlowCollector<R>.(Array<T>) -> Unit
) {
    flowScope {
        val size = flows.size
        if (size == 0) return@flowScope
        val latestValues = arrayOfNulls<Any?>(size)
        // UNINITIALIZED marks that a source has not emitted yet, so sources that emit null still
        // count as delivered.
        latestValues.fill(UNINITIALIZED)

        // Capacity of one per source lets each collector send without waiting on the receiver.
        val merged = Channel<IndexedValue<Any?>>(size)
        val activeCount = AtomicInteger(size)

        for (i in 0 until size) {
            launch {
                try {
                    flows[i].collect { merged.send(IndexedValue(i, it)); yield() }
                } finally {
                    // The last collector to finish, by completion, failure or cancellation, closes
                    // the channel and ends the receive loop.
                    if (activeCount.decrementAndGet() == 0) merged.close()
                }
            }
        }

        // Epoch in which each source last delivered a value; a repeated source ends the current batch
        val closed = ByteArray(size)
        var remaining = size
        var epoch: Byte = 0
        while (true) {
            epoch++
            var element = merged.receiveCatching().getOrNull() ?: break
            while (true) {
                val index = element.index
                val previous = latestValues[index]
                latestValues[index] = element.value
                if (previous === UNINITIALIZED) remaining--
                if (closed[index] == epoch) break
                closed[index] = epoch
                element = merged.tryReceive().getOrNull() ?: break
            }

            // Still waiting for a first value from some sources
            if (remaining != 0) continue

            val results = arrayFactory()
            if (results == null) {
                // The shared array is overwritten by later batches, so transform must not keep it.
                transform(latestValues as Array<T>)
            } else {
                (latestValues as Array<T>).copyInto(results)
                transform(results)
            }
        }
    }
}
