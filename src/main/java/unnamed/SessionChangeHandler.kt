package unnamed

import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Writes the session's name and start into the session details screen: the chosen talk's start
 * (else the session's) in the screen's time zone (else the device's).
 */
class SessionChangeHandler(private val activity: SessionDetailsActivity) : (SessionDetailsModel) -> Unit {
    override fun invoke(model: SessionDetailsModel) {
        val session = model.session.get() ?: model.sessionDetails.get()?.session ?: return
        val zone = TimeZone.getTimeZone(model.timeZone.get() ?: TimeZone.getDefault().id)
        val format = SimpleDateFormat("EEE, dd MMM yyyy, hh:mm a", Locale.getDefault()).apply { timeZone = zone }
        val start = model.selectedTalk.get()?.scheduledTime ?: session.scheduledTime
        activity.binding.sessionNameText.text = session.sessionName
        activity.binding.sessionDateText.text = format.format(Date(start)) + " (" + zone.id + ")"
    }
}
