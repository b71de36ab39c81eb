package unnamed

import com.zoho.showtime.viewer.model.broadcast.SessionSettings
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlin.coroutines.Continuation

/** The talk's settings changed: the bottom bar and menu follow them. */
fun SettingsCollector(activity: PresentationHomeActivity, completion: Continuation<*>?): suspend (SessionSettings) -> Unit =
    { settings ->
        activity.sessionSettings = settings
        activity.updateBottomNavigation()
        activity.invalidateOptionsMenu()
    }
