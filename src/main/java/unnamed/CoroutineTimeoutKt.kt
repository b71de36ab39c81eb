/*
 * Runs a suspending block under a time limit and returns null when that block's own timer fires.
 * withTimeoutOrNull suspends the caller into a TimeoutCoroutine. setupTimeoutCoroutine then arms
 * the timer and starts the block on that coroutine. It turns the outcome into a value, a
 * suspension marker or a thrown cause.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import unnamed.COMPLETING_WAITING_CHILDREN
import unnamed.CompletedExceptionally
import unnamed.DelayHelper
import unnamed.DisposeOnCompletion
import unnamed.TimeoutCancellationException
import unnamed.TimeoutCoroutine
import unnamed.unboxState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public suspend fun <T> withTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // The delay is first passed through DelayHelper.clampDelayMillis, and the call then goes to
    // withTimeoutOrNull, so a timeout here also yields null.
    return withTimeoutOrNull(DelayHelper.clampDelayMillis(timeMillis), block)
}

public suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // A zero or negative limit returns null without running the block.
    if (timeMillis <= 0L) return null

    // Kept outside the lambda so the catch below can compare it by identity with the exception's
    // coroutine.
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine(timeMillis, uCont)
            coroutine = timeoutCoroutine
            setupTimeoutCoroutine(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // Only the timeout of this very block yields null; any other timeout propagates
        if (e.coroutine === coroutine) {
            return null
        } else {
            throw e
        }
    }
}

private fun <U, T : U> setupTimeoutCoroutine(coroutine: TimeoutCoroutine<U, T>, block: suspend CoroutineScope.() -> T): Any? {
    // The timer is scheduled on the Delay of the caller's context, with the coroutine as the
    // action to run on timeout.
    val handle = DelayHelper.getDelay(coroutine.uCont.context).invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
    // Disposes the timer handle once the coroutine completes, so a finished block leaves no
    // pending timeout.
    coroutine.invokeOnCompletion(DisposeOnCompletion(handle))
    val result = try {
        // The block runs at once in the current thread, with the coroutine as both its receiver
        // and its completion.
        block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val state = coroutine.makeCompletingOnce(result)
    // If children are still running, the caller is resumed later through uCont instead of now.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // A failure other than this coroutine's own timeout is rethrown as is
        if (!(cause is TimeoutCancellationException && cause.coroutine === coroutine)) throw cause
        // Our own timeout raced with an already finished block, so the block's own outcome wins:
        // its exception, or else its value.
        if (result is CompletedExceptionally) throw result.cause
        return result
    }
    return state.unboxState()
}
