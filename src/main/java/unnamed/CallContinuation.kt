package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Response

/** The coroutine that waits for an HTTP call's response, as the call's callback resumes it. */
class CallContinuation(private val continuation: CancellableContinuation<Response>) {

    fun invokeOnCancellation(handler: (Throwable?) -> Unit) = continuation.invokeOnCancellation(handler)

    fun resume(response: Response) {
        if (continuation.isActive) continuation.resume(response) else response.close()
    }

    fun resumeWithException(error: Throwable) {
        if (continuation.isActive) continuation.resumeWithException(error)
    }
}
