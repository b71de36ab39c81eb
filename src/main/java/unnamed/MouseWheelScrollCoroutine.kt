/*
 * Loops inside one pointer-event scope until its coroutine is cancelled. Each unconsumed scroll
 * event becomes a delta, and that delta is sent through the current scroll value. When part of the
 * delta is used, the event's changes are consumed.
 */
package unnamed
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.mouseWheelScrollCoroutine(
    scrollingLogic: v85,
    scrollState: StateHolder<y95>
) {
    awaitPointerEventScope {
        while (true) {
            val event = awaitScrollEvent()
            val event_pointers = event.pointers
            // skip events of which any change is already consumed
            if (event_pointers.any { x -> x.isConsumed }) {
                continue
            }
            resetTouchSlop()
            val delta = scrollingLogic.performScroll(this, event)
            // The state is read again for every event, so a replaced value takes effect from the
            // next scroll.
            scrollState.value.run {
                val consumed = dispatchScroll(convertDelta(delta))
                // if at least partially consumed, consume the change
                if (decay.deltaFor(consumed) != 0f) {
                    event_pointers.forEach { it.consume() }
                }
            }
        }
    }
}
