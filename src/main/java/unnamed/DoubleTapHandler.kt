package unnamed

/**
 * A double tap on the feed switches it in or out of full screen.
 */
class DoubleTapHandler(private val controller: VideoFeedController) : () -> Unit {
    override fun invoke() {
        controller.setFullScreen(!controller.isFullScreen())
    }
}
