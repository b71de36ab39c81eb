package unnamed

import android.view.View

/**
 * The full-screen button of a feed: switches the feed in or out of full screen, and keeps the
 * feed's bottom bar up for another five seconds before hideBottomBar hides it.
 */
class FullScreenClickListener(
    private val controller: VideoFeedController,
    private val hideBottomBar: Runnable,
    private val backPressedHandler: BackPressedHandler
) : View.OnClickListener {
    override fun onClick(view: View) {
        val fullScreen = !controller.isFullScreen()
        controller.setFullScreen(fullScreen)
        backPressedHandler.isEnabled = fullScreen
        view.removeCallbacks(hideBottomBar)
        view.postDelayed(hideBottomBar, 5000)
    }
}
