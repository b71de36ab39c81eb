package unnamed

import com.zoho.showtime.viewer.activity.guestRegister.GuestRegistrationActivity
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import com.zoho.showtime.viewer.util.api.ApiUrls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The guest details screen's start: the talk of the details it was opened with is shown by its
 * month, day, full date and time, in the user's time zone.
 */
class StartupCoroutine(private val activity: GuestRegistrationActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val details = withContext(Dispatchers.IO) {
            ApiUrls.parseResponse(activity.intent.getStringExtra("talk_details_intent"), SessionDetailsResponse::class.java)
        } ?: return
        val start = details.talk?.scheduledTime ?: details.session?.scheduledTime ?: return
        val zone = TimeZone.getTimeZone(ViewerSessionManager.INSTANCE.timeZone)
        fun format(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = zone }.format(Date(start))
        with(activity.binding) {
            month.text = format("MMM")
            date.text = format("dd")
            fullDate.text = format("EEEE, dd MMMM yyyy, hh:mm a")
            timeZone.text = zone.getDisplayName(false, TimeZone.SHORT) + " (" + zone.id + ")"
        }
    }
}
