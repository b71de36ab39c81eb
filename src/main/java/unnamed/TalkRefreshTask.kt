package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** After a rejoin that needs it: the talk's settings, presenters and polls again. */
fun TalkRefreshTask(activity: PresentationHomeActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    activity.fetchTalkSettings()
    activity.fetchTalkPresentersDetail()
    activity.fetchAdditionalTalkData()
}
