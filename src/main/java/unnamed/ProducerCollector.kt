/*
 * Forwards each collected value to the emitter's onNext, with no buffering or termination.
 */
package unnamed

import io.reactivex.ObservableEmitter
import kotlinx.coroutines.flow.FlowCollector

internal class ProducerCollector<T>(
    private val producer: ObservableEmitter<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        producer.onNext(value)
    }
}
