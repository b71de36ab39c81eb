package unnamed

import androidx.lifecycle.Observer

import com.zoho.showtime.viewer.model.AudienceProperty
import com.zoho.showtime.viewer.room.ViewerDataBase
import unnamed.PexMessageHandler as AudiencePropertyEvents

/**
 * The type of target depends on which callback is invoked; kind only selects the dispatch branch.
 */
class CallbackAdapter4(
    private val target: Any,
    private val kind: Int,
) : Observer<Any?>, Runnable {
    override fun onChanged(value: Any?) {
        val activity = target as SessionBaseActivity
            val property = value as AudienceProperty
            // Marks the latest event handled so observers act on it once, then deletes the
            // session's stored user row (its audience id) and closes the session.
            if (!property.isHandled) {
                Analytics.getInstance().trackEvent("VMultipleDeviceConnection-DeviceSessionConnectionSuspended")
                val events = AudiencePropertyEvents.audienceJoinedEvents
                val latestProperty = events.value
                if (latestProperty != null) {
                    latestProperty.isHandled = true
                    events.value = latestProperty
                }
                ViewerDataBase.getInstance().getSessionUserDao().pushTag(activity.sessionHelper.sessionId)
                activity.closeSessionAbruptly()
            }
    }

    // Posted once the activity's views exist: from then on the keyboard's showing and hiding
    // reach it (onKeyboardShown, onKeyboardHidden).
    override fun run() {
        (target as SessionBaseActivity).addKeyboardListener()
    }
}
