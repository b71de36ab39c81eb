/*
 * Turns drag gestures into onDelta calls. drag runs its block under a MutatorMutex at the given
 * priority, so a new drag of equal or higher priority cancels the running one. Each dragBy in the
 * block forwards its pixel delta.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import kotlinx.coroutines.coroutineScope

class DraggableStateAdapter(private val onDelta: (Float) -> Unit) : v91 {

    private val valueChangeListener =
        object : DragScope {
            override fun dragBy(pixels: Float) {
                onDelta(pixels)
            }
        }

    private val mutationQueue = MutatorMutex()

    override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) {
        coroutineScope {
            mutationQueue.mutateWith(valueChangeListener, dragPriority, block)
        }
    }
}
