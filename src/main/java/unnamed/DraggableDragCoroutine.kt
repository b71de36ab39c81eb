/*
 * Takes the y component of the offset for vertical drags and x otherwise, then passes that single
 * value to onDrag in this scope.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.draggableDragCoroutine(
    offset: Velocity,
    onDrag: suspend CoroutineScope.(Float) -> Unit,
    orientation: Orientation
) {
    val f = if (orientation == Orientation.Vertical) {
        offset.y
    } else {
        offset.x
    }

    onDrag.invoke(this, f)
}
