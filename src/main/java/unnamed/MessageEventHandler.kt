package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

/** A message of the common view model, shown for two seconds. */
class MessageEventHandler(private val activity: PresentationHomeActivity) : (Int) -> Unit {
    override fun invoke(messageResId: Int) = activity.showMessage(messageResId, 2000L)
}
