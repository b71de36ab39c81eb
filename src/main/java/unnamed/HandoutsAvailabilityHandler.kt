package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

/** The handouts became available (or not): the menu shows them. */
class HandoutsAvailabilityHandler(private val activity: PresentationHomeActivity) : (Boolean) -> Unit {
    override fun invoke(available: Boolean) {
        activity.isHandoutsAvailable = available
        activity.invalidateOptionsMenu()
    }
}
