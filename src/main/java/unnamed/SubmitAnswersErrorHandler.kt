package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** Forwards any error thrown by the upstream flow to [onError]. */
fun <T> Flow<T>.submitAnswersErrorHandler(
    onError: suspend (Throwable) -> Unit
): Flow<T> = catch { throwable ->
    onError(throwable)
}
