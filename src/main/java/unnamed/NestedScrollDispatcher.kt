package unnamed
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards nested scroll and fling deltas to the attached parent connection.
 */
class NestedScrollDispatcher {

    var scope: CoroutineScope? = null
    /**
     * With no parent, every dispatch returns zero.
     */
    var parent: NestedScrollConnection? = null
    /**
     * The default provider reads scope on each call, so a scope assigned later is still seen; a
     * replaced provider ignores scope.
     */
    var scopeProvider: () -> CoroutineScope? = { scope }

    /**
     * Lets the parent consume leftover scroll.
     *
     * @return the [Offset] consumed by the parent, or [Offset.Zero] when no parent is attached
     */
    fun dispatchPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset = parent
        ?.onPostScroll(
            consumed,
            available,
            source
        ) ?: Offset.Zero

    /**
     * Lets the parent consume fling velocity first.
     *
     * @return [Velocity] amount consumed by the parent(s)
     */
    suspend fun dispatchPreFling(available: Velocity): Velocity =
        parent?.onPreFling(available) ?: Velocity.Zero

    /**
     * Lets the parent consume leftover fling velocity.
     *
     * @param consumed [Velocity] consumed by self
     * @param available [Velocity] available for parent to consume
     *
     * @return [Velocity] amount consumed by the parent(s)
     */
    suspend fun dispatchPostFling(consumed: Velocity, available: Velocity): Velocity =
        parent?.onPostFling(consumed, available) ?: Velocity.Zero

    /**
     * Returns the [CoroutineScope] supplied by [scopeProvider].
     *
     * @throws IllegalStateException when no scope is available.
     */
    val coroutineScope: CoroutineScope
        get() = checkNotNull(scopeProvider()) {
            "in order to access nested coroutine scope you need to attach " +
                "dispatcher to the `Modifier.nestedScroll` first."
        }

}
