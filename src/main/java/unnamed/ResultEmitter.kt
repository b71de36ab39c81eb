package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The continuation that awaitEmitter hands to a callback: the first result resumes the waiting
 * coroutine, a later one (the other of a success and a failure handler) is dropped.
 */
class ResultEmitter<T>(private val continuation: Continuation<T>) : Continuation<T> {
    private var resumed = false

    override val context: CoroutineContext
        get() = continuation.context

    override fun resumeWith(result: Result<T>) {
        if (resumed) return
        resumed = true
        continuation.resumeWith(result)
    }
}
