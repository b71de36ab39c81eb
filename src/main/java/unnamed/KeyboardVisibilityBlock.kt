/*
 * Registers a KeyboardLayoutListener on the view and keeps the producer open, then unregisters the
 * listener when the channel closes.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<KeyboardEvent>.keyboardVisibilityBlock(view: View) {
    val shownState = Ref<Boolean>()

    val keyboardLayoutListener = KeyboardLayoutListener(view, shownState, this)
    view.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    // Suspends until the producer is closed or cancelled.
    awaitClose {
        view.viewTreeObserver.removeOnGlobalLayoutListener(
            keyboardLayoutListener
        )
    }
}
