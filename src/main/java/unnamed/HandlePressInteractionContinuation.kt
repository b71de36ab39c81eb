package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Emits a press at [pressOffset] into [pressChannel] (after the tap indication delay when
 * [enabledState] asks for it), waits for [interactionSource] to report the release, and then
 * ends the press with a release or a cancel. [pressedState] holds the emitted press meanwhile.
 */
internal suspend fun CoroutineScope.handlePressInteraction(
    interactionSource: PressGestureScope,
    pressOffset: Offset,
    pressChannel: MutableInteractionSource,
    pressedState: MutableState<PressInteraction.Press?>,
    enabledState: State<() -> Boolean>
) {
    // Runs alongside the release wait below, so a quick release can overtake the delayed press.
    val delayJob = launch {
        if (enabledState.value())
            delay(TapIndicationDelay) // Tap-indicator delay

        val nui = PressInteraction.Press(pressOffset)
        pressChannel.emit(nui)
        pressedState.value = nui
    }

    // False means the gesture was cancelled rather than released.
    val success = interactionSource.tryAwaitRelease()

    if (delayJob.isActive) {
        // Released before the delayed press went out: drop it and, on a real release,
        // emit the press and its release together.
        delayJob.cancel()
        // Waits for the cancelled job to finish, so it cannot emit or set the state after this
        // point.
        delayJob.join()
        if (success) {
            val nui = PressInteraction.Press(pressOffset)
            val release = PressInteraction.Release(nui)
            pressChannel.emit(nui)
            pressChannel.emit(release)
        }
    } else {
        val pressValue = pressedState.value
        // Null when no press went out, so there is nothing to end.
        if (pressValue != null) {
            val endInteraction = if (success)
                PressInteraction.Release(pressValue) else PressInteraction.Cancel(pressValue)
            pressChannel.emit(endInteraction)
        }
    }
    pressedState.value = null
}
