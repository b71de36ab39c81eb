/*
 * Fetches conducted polls for the current talk and, when the response carries poll runtime
 * details, merges them into the session store and starts loading new polls; a failed result is
 * passed to printStackTraceIfDebug.
 */
package unnamed

import com.zoho.showtime.viewer.model.poll.ConductedPollsResponse
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import unnamed.ViewerSessionManager.INSTANCE as AppDatabase
import unnamed.HomeActivityTask as HomeActivityAction

internal suspend fun PresentationHomeActivity.FetchConductedPollsCoroutine() {
    val result = talkIdHolder.value.fetchConductedPolls()

    if (result.isSuccess) {
        val response: ConductedPollsResponse = result.getOrThrow()
        // A null or empty pollRuntimeDetails list skips both the merge and the load.
        response.pollRuntimeDetails.takeIf {
            !it.isNullOrEmpty()
        }?.let {
            AppDatabase.mergeConductedPolls(response)
            PollDataLoader.loadNewPolls(HomeActivityAction(this, 1))
        }
    } else {
        result.exceptionOrNull().printStackTraceIfDebug()
    }
}
