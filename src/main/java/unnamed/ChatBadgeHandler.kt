package unnamed

import com.google.android.material.badge.BadgeDrawable
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

/** The chat tab's badge: shown while chat messages are unread. */
class ChatBadgeHandler(private val activity: PresentationHomeActivity, private val badge: BadgeDrawable) : (Boolean) -> Unit {
    override fun invoke(unread: Boolean) {
        badge.isVisible = unread && activity.currentFragment !is ChatHomeFragment
    }
}
