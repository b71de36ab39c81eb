/*
 * Wraps a flow collector so each value is emitted in a fixed coroutine context without
 * dispatching. The thread-context state is computed once at construction. The suppressions give
 * access to kotlinx.coroutines internal functions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

internal class UndispatchedCollector<T>(
    collector: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    private val contextState = threadContextElements(context)
    /**
     * Created once per wrapper, so every emit passes this same lambda to withContextUndispatched.
     */
    private val emitter: suspend (T) -> Unit = { collector.emit(it) }
    override suspend fun emit(value: T) = withContextUndispatched(context, value, contextState, emitter)
}
