package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer-input block of the drawer scrim: a tap on the scrim calls [onDismiss].
 */
internal class DrawerScrimDismissSuspend(
    private val onDismiss: () -> Unit,
) {
    /**
     * Suspends for as long as the pointer-input scope stays active, and every tap on the scrim
     * dismisses once.
     */
    suspend fun invoke(state: PointerInputScope) {
        val callback = DismissDrawerCallback(onDismiss)
        state.detectTapGestures(onTap = callback::invoke)
    }

    /** Tap callback; captures [onDismiss]. */
    class DismissDrawerCallback(
        private val onDismiss: () -> Unit,
    ) {
        /**
         * The tap position is ignored, so a tap anywhere on the scrim dismisses.
         */
        fun invoke(value: Offset) {
            onDismiss()
        }
    }
}
