/*
 * Coroutine helpers: a fixed-delay retry, a three-flow combine, a lifecycle-bound bridge from
 * LiveData to Flow, and suspension until a callback block resumes.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Makes up to three attempts with one second between them. That is at most two 1000 ms waits
 * before the last error is rethrown.
 */
suspend fun <T> retryDefault(default: suspend () -> T) = retryWithDelay(3, 1000, default)

suspend fun <T> retryWithDelay(numRetries: Int, delayMillis: Long, default: suspend () -> T): T {
    (1..numRetries).forEach { i ->
        try {
            return default()
        } catch (e: Throwable) {
            // Cancellation is rethrown at once, so a cancelled caller is never retried.
            if (e is CancellationException)
                throw e
            if (i == numRetries)
                throw e
            else
                delay(delayMillis)
        }
    }
    // Reached only when numRetries is zero or less. The range is then empty and default is never
    // called.
    error("Should not come here.")
}

fun <T1, T2, T3, R> Flow<T1>.combine3(
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    transform: suspend (T1, T2, T3) -> R
): Flow<R> = combine(this, flow2, flow3, transform)

inline fun <T> LiveData<T>.asFlow(lifecycleOwner: LifecycleOwner) =
    flow {
        // The channel is conflated, so a slow collector sees only the latest LiveData value.
        val channel = Channel<T>(Channel.CONFLATED)
        val actionDispatcher = androidx.lifecycle.Observer<T> { channel.trySend(it) }

        withContext(Dispatchers.Main) {
            this@asFlow.observe(lifecycleOwner, actionDispatcher)
        }
        try {
            for (command in channel)
                emit(command)
        } finally {
            channel.close()
            // NonCancellable lets the observer still be removed on the main thread after the
            // collecting coroutine was cancelled.
            withContext(NonCancellable + Dispatchers.Main) {
                this@asFlow.removeObserver(actionDispatcher)
            }
        }
    }.flowOn(Dispatchers.Default)

/**
 * This suspension is cancellable. awaitEmitter below uses suspendCoroutine, which cannot be
 * cancelled while waiting.
 */
suspend inline fun <T> awaitCallback(crossinline block: (OnceResumer<T>) -> Unit): T =
    suspendCancellableCoroutine {
        block(OnceResumer(it))
    }

suspend inline fun <T> awaitEmitter(crossinline block: (ResultEmitter<T>) -> Unit): T =
    suspendCoroutine {
        block(ResultEmitter(it))
    }
