package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

/** The end of the session: the talk is completed. */
class SessionEndHandler(private val activity: PresentationHomeActivity) : (Boolean) -> Unit {
    override fun invoke(ended: Boolean) {
        if (ended) {
            activity.onTalkCompleted()
        }
    }
}
