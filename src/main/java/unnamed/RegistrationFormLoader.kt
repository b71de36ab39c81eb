/*
 * Fills in the registration screen's session details and then triggers date display and form
 * handling. Stored JSON on the activity is parsed off the main thread first. If that gives
 * nothing, the details are fetched over the network. The result is stored on the activity before
 * the date and form calls.
 */
package unnamed

import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegistrationFormLoader(
    private val activity: SessionRegistrationActivity
) {

    suspend fun load() {

        var sessionDetailsResponse: SessionDetailsResponse? = activity.talkDetailsJson?.let {
            withContext(Dispatchers.IO) {
                try {
                    getGson().fromJson(
                        it,
                        SessionDetailsResponse::class.java
                    ) as SessionDetailsResponse?
                } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine can stop. Any other parse error
                    // becomes null, which leads to the network fetch.
                    if (e is CancellationException) {
                        throw e
                    }
                    printStackTraceIfDebug(e)
                    null
                }
            }
        }

        // Only a response parsed from JSON gets the activity's zaid. A fetched response is
        // assigned after this line and keeps its own zaid.
        sessionDetailsResponse?.zaid = activity.zaid

        // getOrNull turns a failed fetch into null, so sessionDetails can end up null. A missing
        // token is sent as an empty string.
        sessionDetailsResponse = sessionDetailsResponse
            ?: NetworkAPIUtility.fetchSessionDetails(
                activity.getSessionId(),
                activity.sessionTokenHolder.value.orEmpty()
            ).getOrNull()

        if (DebugFlags.enabled) {
            try {
                analytics.logDebug(
                    activity.javaClass.simpleName + ":" + System.identityHashCode(activity),
                    "retrieveSessionDetails :: " + (sessionDetailsResponse?.fieldList)
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }

        // The details must be set before showSessionDate and handleForm run.
        activity.sessionDetails = sessionDetailsResponse

        val timeZone = ViewerSessionManager.INSTANCE.timeZone
        activity.showSessionDate(timeZone)

        activity.handleForm()
    }
}
