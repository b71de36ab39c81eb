/*
 * Connects tap-and-press detection to a shared press state. Each press launches a coroutine that
 * closes any pending press and records a new TimestampValue. After release, another coroutine
 * reports that press through one of two adapters, chosen by awaitRelease's result. Taps call
 * whichever callback tapCallbackState currently holds.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public suspend fun TapPressTextFieldCoroutine(
    osWrapper: OsWrapper,
    scope: CoroutineScope,
    pressState: MutableState2<TimestampValue?>,
    onTap: PressEventSink?,
    tapCallbackState: StateHolder<(PointerOffset) -> Unit>,
) {
    detectTapAndPress(osWrapper, { pressScope: PressScope, position: PointerOffset ->
        // on press
        scope.launch {
            val currentPress = pressState.value
            // A leftover press is closed with PressAdapter first, so at most one press stays
            // pending.
            if (currentPress != null) {
                onTap?.process(PressAdapter(currentPress))
                pressState.value = null
            }
            val newPress = TimestampValue(position)
            onTap?.process(newPress)
            pressState.value = newPress
        }

        // The press handler suspends here until release, and a true result selects PressAdapter2.
        val returned = pressScope.awaitRelease()
        // on release
        scope.launch {
            val currentPress = pressState.value
            if (currentPress != null) {
                val anyPressEvent = if (returned) {
                    PressAdapter2(currentPress)
                } else {
                    PressAdapter(currentPress)
                }
                onTap?.process(anyPressEvent)
                pressState.value = null
            }
        }
    }) { offset ->
        tapCallbackState.value(offset)
    }
}
