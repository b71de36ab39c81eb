package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

/** The talk's media changed: the menu (audio device, conference info) is rebuilt. */
class HomeMediaEventHandler(private val activity: PresentationHomeActivity) : (Boolean) -> Unit {
    override fun invoke(changed: Boolean) = activity.invalidateOptionsMenu()
}
