/*
 * Detects the soft keyboard by comparing each visible-frame size with the previous one and reports
 * changes into a producer scope. The shown state lives in a Ref that keyboardVisibilityBlock
 * creates and shares with this listener.
 */
package unnamed

import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.channels.ProducerScope

internal class KeyboardLayoutListener(
    private val view: View,
    private val shownState: Ref<Boolean>,
    private val scope: ProducerScope<KeyboardEvent>
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Zero means no size has been measured yet, so the first call only records one.
     */
    private var previousHeight = 0
    private val visibleFrame = Rect()

    override fun onGlobalLayout() {
        // Use visibleFrame to get real size (without system keyboard)
        view.getWindowVisibleDisplayFrame(visibleFrame)
        //get current height of visible frame (its width in landscape)
        val height = if (view.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            visibleFrame.width()
        else
            visibleFrame.height()

        when {
            previousHeight == 0 -> {//first listener call
            }
            // A shrink of more than 150 px counts as shown, for example 1800 to 1000. Changes of
            // 150 px or less are ignored.
            previousHeight > height + 150 -> {
                // keyboard shown
                val keyboardHeight: Int = view.height - visibleFrame.bottom
                shownState.value = true
                if (scope.canSend)
                    scope.sendSafely(KeyboardEvent.ValueCommand(keyboardHeight))
            }
            // Growth of more than 150 px counts as hidden. A null state sends StopCommand, true
            // sends StartCommand, and false sends nothing, so repeated hides are suppressed.
            previousHeight + 150 < height -> {
                // keyboard hidden
                val state = shownState.value
                if (state == null) {
                    shownState.value = false
                    if (scope.canSend)
                        scope.sendSafely(KeyboardEvent.StopCommand)
                } else if (state) {
                    shownState.value = false
                    if (scope.canSend)
                        scope.sendSafely(KeyboardEvent.StartCommand)
                }
            }
        }
        previousHeight = height
    }


}
