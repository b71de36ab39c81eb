package unnamed

import android.view.View
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity

/** The session details screen's register button: opens the registration form. */
class RegisterClickListener(private val activity: SessionDetailsActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = activity.registerForSession(view)
}
