package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

/**
 * What the home screen runs once the conducted polls' data is loaded; [kind] 1 refreshes the poll
 * tab's item, badge and lists, unless refreshing is suspended.
 */
class HomeActivityAction(val activity: PresentationHomeActivity, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            1 -> if (!activity.isRefreshSuspended) {
                activity.refreshViews()
                activity.refreshData()
            }
        }
    }
}
