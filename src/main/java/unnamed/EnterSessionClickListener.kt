package unnamed

import android.view.View
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity

/** The session details screen's enter button: checks the running talk and joins it. */
class EnterSessionClickListener(private val activity: SessionDetailsActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = activity.startRunningTalkCheck()
}
