package unnamed

import androidx.activity.OnBackPressedCallback

/**
 * Takes the back press while the feed is shown full screen, and leaves full screen instead of the
 * screen.
 */
class BackPressedHandler(private val controller: VideoFeedController) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        controller.setFullScreen(false)
        isEnabled = false
    }
}
