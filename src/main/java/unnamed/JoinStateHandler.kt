package unnamed

import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity

/** Shows the join step under way (a string resource) as the session details screen's status. */
class JoinStateHandler(private val activity: SessionDetailsActivity) : (Int?) -> Unit {
    override fun invoke(messageResId: Int?) {
        messageResId ?: return
        activity.binding.sessionStatusText.setText(messageResId)
    }
}
