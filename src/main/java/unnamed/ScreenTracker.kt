package unnamed

/**
 * The analytics screen tracking that ActivityScreenListener reports to: a screen (an activity's
 * class name) was shown or hidden.
 */
interface ScreenTracker {
    fun screenShown(screenName: String)

    fun screenHidden(screenName: String)
}
