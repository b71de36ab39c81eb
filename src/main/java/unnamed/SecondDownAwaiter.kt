/*
 * Waits in a Compose pointer scope for a second down at least 40 ms after the first.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

public class SecondDownAwaiter(private val firstDown: PointerInputChange) {
    public suspend fun awaitSecondDown(scope: AwaitPointerEventScope): PointerInputChange {
        scope.viewConfiguration.b()
        val uptimeMillis = firstDown.uptimeMillis + 40L
        var change: PointerInputChange

        // For example, a first down at 1000 ms gives a threshold of 1040. A down at 1030 is
        // skipped and the loop waits again. It only ends on an accepted down or on cancellation.
        do {
            change = scope.awaitFirstDown(true)

            // accept the down only once the minimum time since the first tap has passed
            if (change.uptimeMillis >= uptimeMillis) {
                break
            }
        } while (true)

        return change
    }
}
