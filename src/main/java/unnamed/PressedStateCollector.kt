/*
 * Mirrors whether a press is in progress into a Compose MutableState. It keeps the list of open
 * presses from an InteractionSource's interaction stream.
 */
package unnamed
import androidx.compose.runtime.MutableState

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import kotlinx.coroutines.flow.FlowCollector

class PressedStateCollector(
    private val interactionSource: InteractionSource,
    private val pressedState: MutableState<Boolean>
) {
    /**
     * The list is owned by one collect call and is changed only from emit.
     */
    class InteractionListUpdater(
        private val list: MutableList<PressAdapter>,
        private val pressedState: MutableState<Boolean>
    ) : FlowCollector<Interaction> {
        /**
         * A release or cancel removes the press it carries. Any other interaction leaves the list
         * alone.
         */
        override suspend fun emit(value: Interaction) {
            when (value) {
                is PressAdapter -> list += value
                is Release -> list.remove(value.press)
                is Cancel -> list.remove(value.press)
            }
            // The state stays true while any press is unmatched. So two presses followed by one
            // release still read as pressed.
            pressedState.value = list.isNotEmpty()
        }

    }

    suspend fun collect() {
        val list = mutableListOf<PressAdapter>()

        interactionSource.interactions.collect( InteractionListUpdater(list,pressedState) )
    }

}
