/*
 * Adds a pointer-input detector that, for each gesture, waits for a press to become a long press
 * and then follows the pointer until it lifts or the drag is cancelled. The extension sets up the
 * per-gesture loop and the cancellation handling, while dragWatch handles one gesture. In
 * dragWatch, onDrag receives the long-press position, onDragCancel receives every later movement,
 * and the gesture then ends with either onDragEnd or onLongPress.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import java.util.concurrent.CancellationException

suspend fun PointerInputScope.detectDragGesturesAfterLongPress(
    onLongPress: () -> Unit,
    onDrag: (Offset) -> Unit,
    onDragEnd: () -> Unit,
    onDragCancel: (PointerInputChange, Offset) -> Unit,
) = try {
    // Restarts dragWatch for each new gesture until the surrounding coroutine is cancelled.
    awaitEachGesture {
        dragWatch(onDrag, onDragEnd, onLongPress, onDragCancel)
    }
} catch (exception: CancellationException) {
    // Runs when the pointer-input coroutine is cancelled. The rethrow is needed so that
    // cancellation still propagates to the caller.
    onLongPress()
    throw exception
}

private suspend fun AwaitPointerEventScope.dragWatch(
    onDrag: (Offset) -> Unit,
    onDragEnd: () -> Unit,
    onLongPress: () -> Unit,
    onDragCancel: (PointerInputChange, Offset) -> Unit,
) = awaitFirstDown(false).let {
    // Yields null when the pointer lifts or the gesture is cancelled before the long-press
    // timeout, and in that case nothing else runs for this gesture.
    val entryPoint = awaitLongPressOrCancellation(it.id)
    entryPoint?.let { input ->
        onDrag.invoke(input.position)
        // drag returns true when the pointer lifts normally and false when tracking is cancelled.
        val completed = drag(input.id) {
            // Each movement reports the change together with its position delta since the previous
            // event. The change is then consumed so that other handlers skip it.
            onDragCancel.invoke(it, it.positionChange())
            it.consume()
        }
        if (completed) {
            // Consumes the up events that ended the drag so that they do not also register as
            // clicks elsewhere.
            currentEvent.changes.filter { changeEvent ->
                changeEvent.changedToUp()
            }.forEach {
                it.consume()
            }
            onDragEnd.invoke()
        } else {
            // Reached when tracking was cancelled before the pointer lifted.
            onLongPress.invoke()
        }
    }
}
