/*
 * Ends a stored focus by emitting an Unfocus for that focus, then clearing the stored value.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState

private class FocusableFocusInteractionCoroutine(
    private val interactionState: MutableState<FocusInteraction.Focus?>,
    private val interactionSource: MutableInteractionSource?,
) {
    suspend operator fun invoke() {
        interactionState.value?.let { focus ->
            interactionSource?.emit(FocusInteraction.Unfocus(focus))
            // The value is cleared even when the source is null, so a repeat call emits nothing.
            interactionState.value = null
        }
    }

}
