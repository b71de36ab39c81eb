package unnamed

import io.reactivex.rxjava3.core.Emitter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

/**
 * The task of an emitter source as a cold flow: each collection subscribes to the source, which
 * runs its request; what it emits flows on, its completion ends the flow and its error is thrown
 * to the collector.
 */
fun <T : Any> TaskFlow(source: EmitterSource<T>): Flow<T> = callbackFlow {
    source.subscribe(object : Emitter<T> {
        override fun onNext(value: T) {
            trySend(value)
        }

        override fun onError(error: Throwable) {
            close(error)
        }

        override fun onComplete() {
            close()
        }
    })
    awaitClose()
}

/** Subscribes to the task on the given dispatcher. */
fun <T> Flow<T>.runOn(dispatcher: CoroutineDispatcher): Flow<T> = flowOn(dispatcher)

/** The dispatchers that the conference's tasks run on. */
object SchedulerProvider {
    /** The worker of blocking work, such as a request that waits for its answer. */
    fun worker(): CoroutineDispatcher = Dispatchers.IO
}
