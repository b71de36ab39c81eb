/*
 * Passes each title it is invoked with to the activity's updateTitle.
 */
package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

class TitleUpdateHandler(private val activity: PresentationHomeActivity) : (String) -> Unit {
    override fun invoke(title: String) = activity.updateTitle(title)
}
