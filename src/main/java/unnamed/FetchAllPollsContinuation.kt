/*
 * Fetches a talk's polls through PollFetcher and merges its three results into
 * ViewerSessionManager's shared state, then refreshes the screens showing them. Each result is
 * handled separately: a failure goes to handleErrorResponse but does not stop the later results
 * from being applied.
 */
package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

suspend fun PresentationHomeActivity.fetchAllPolls() {
    val pollFetcher = PollFetcher(talkId)
    val result = pollFetcher.fetchPollData()
    val allPollsResult = result.allPolls
    val conductedPollsResult = result.conductedPolls
    val userPollResult = result.userPollResult
    if (allPollsResult.isSuccess) {
        val allPollsResponse = allPollsResult.getOrThrow()
        allPollsResponse?.let {
            val manager = ViewerSessionManager.INSTANCE.allPolls
            // The first response becomes the stored set, and later ones are added to the existing
            // manager instead of replacing it.
            if (manager == null) {
                ViewerSessionManager.INSTANCE.allPolls = it
            } else {
                manager.addAllPollsResponse(it)
            }
        }
    } else {
        handleErrorResponse(allPollsResult.exceptionOrNull()?.getErrorResponse())
    }
    if (conductedPollsResult.isSuccess) {
        val response = conductedPollsResult.getOrThrow()
        ViewerSessionManager.INSTANCE.mergeConductedPolls(response)
        // Only a non-empty runtime-details list refreshes the fragment.
        if (!response.pollRuntimeDetails.isNullOrEmpty()) {
            pollsFragment?.refresh()
        }
    } else {
        handleErrorResponse(conductedPollsResult.exceptionOrNull()?.getErrorResponse())
    }
    if (userPollResult.isSuccess) {
        ViewerSessionManager.INSTANCE.pollResults = userPollResult.getOrThrow()
        ViewerSessionManager.INSTANCE.refreshPollLists()
    } else {
        handleErrorResponse(userPollResult.exceptionOrNull()?.getErrorResponse())
    }
    talkPresenterController?.let {
        // The polls tab shows the fetched polls only once it is resumed.
        if (it.isResumed) {
            it.refresh()
        }
    }
}
