/*
 * Collects a flow into an Rx ObservableEmitter, passing each value to onNext through
 * ProducerCollector. Normal completion and cancellation both end the emitter with onComplete. Any
 * other failure goes to tryOnError, then to RxJavaPlugins.onError if the emitter has already
 * terminated, and finally to the coroutine exception handler.
 */
package unnamed

import io.reactivex.ObservableEmitter
import unnamed.RxJavaPlugins
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.handleCoroutineException

@OptIn(InternalCoroutinesApi::class)
internal class FlowToObservableJob<T>(
    private val flow: Flow<T>,
    private val producer: ObservableEmitter<T>
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            flow.collect(ProducerCollector(producer))
            producer.onComplete()
        } catch (e: Throwable) {
            // Cancellation counts as an orderly end, so subscribers see completion rather than an
            // error.
            when (e) {
                is CancellationException -> producer.onComplete()
                else -> if (!producer.tryOnError(e)) {
                    // The emitter is already terminated, so hand the error to the Rx plugins instead
                    try {
                        RxJavaPlugins.onError(e)
                    } catch (fatal: Throwable) {
                        e.addSuppressed(fatal)
                        // Reached only when RxJavaPlugins.onError itself throws; that failure is
                        // attached as suppressed to the original error.
                        handleCoroutineException(scope.coroutineContext, e)
                    }
                }
            }
        }
    }
}
