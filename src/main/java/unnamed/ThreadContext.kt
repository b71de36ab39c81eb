/*
 * Saves and restores per-thread state for the coroutine context's ResultCallback elements.
 * updateThreadContext returns a token: NO_THREAD_ELEMENTS when there are none, the single
 * element's value when there is one, or a ThreadState of elements and values when there are
 * several. restoreThreadContext must receive that same token.
 */
package unnamed
import kotlinx.coroutines.internal.Symbol

import kotlin.coroutines.CoroutineContext

@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return // very fast path when there are no thread context elements
        oldState is ThreadState -> {
            // Restore in the reverse order of capture
            for (i in oldState.elements.size - 1 downTo 0) {
                oldState.elements[i]!!.restoreThreadContext(oldState.values[i])
            }
        }
        else -> {
            // A single element was captured, so the first ResultCallback in the context is found
            // again and handed the saved value.
            @Suppress("UNCHECKED_CAST")
            val element = fold(null as ResultCallback<*>?) { found, element ->
                found ?: element as? ResultCallback<*>
            } as ResultCallback<Any?>
            element.restoreThreadContext(oldState)
        }
    }
}

/*
 * Returns 0 when there are no elements, the only element when there is exactly one,
 * or the number of elements otherwise.
 */
internal fun CoroutineContext.countThreadContextElements(): Any = fold<Any?>(0) { countOrElement, element ->
    if (element is ResultCallback<*>) {
        val inCount = countOrElement as? Int ?: 1
        // Example: the first callback turns 0 into itself. A second callback sees a non-Int,
        // counts it as 1 and yields 2. A third yields 3.
        if (inCount == 0) element else inCount + 1
    } else {
        countOrElement
    }
}!!

internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A non-null argument is a count or element already computed by countThreadContextElements,
    // which avoids a second pass.
    val countOrElement = oldState ?: countThreadContextElements()
    @Suppress("IMPLICIT_CAST_TO_ANY")
    return when {
        countOrElement == 0 -> NO_THREAD_ELEMENTS
        countOrElement is Int -> fold(ThreadState(this, countOrElement)) { state, element ->
            if (element is ResultCallback<*>) {
                @Suppress("UNCHECKED_CAST")
                val callback = element as ResultCallback<Any?>
                val value = callback.fetchCallbackState(state.context)
                // Slots fill in fold order, which restore walks backwards.
                val index = state.index
                state.values[index] = value
                state.index = index + 1
                state.elements[index] = callback
            }
            state
        }
        else -> (countOrElement as ResultCallback<*>).fetchCallbackState(this)
    }
}
