package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

/**
 * Each of the three results is handled on its own, so one failure shows an error without skipping
 * the others.
 */
suspend fun PresentationHomeActivity.fetchAllPolls() {
    val pollFetcher = talkIdHolder.value
    val result = pollFetcher.fetchPollData()
    val allPollsResult = result.first
    val conductedPollsResult = result.second
    val userPollResult = result.third
    if (allPollsResult.isSuccess) {
        val allPollsResponse = allPollsResult.getOrThrow()
        allPollsResponse?.let {
            val manager = ViewerSessionManager.INSTANCE.allPolls
            // The first response is stored as is, and later responses are merged into it.
            if (manager == null) {
                ViewerSessionManager.INSTANCE.allPolls = it
            } else {
                manager.addAllPollsResponse(it)
            }
        }
    } else {
        showErrorResponse(getErrorResponse(allPollsResult.exceptionOrNull()))
    }
    if (conductedPollsResult.isSuccess) {
        val response = conductedPollsResult.getOrThrow()
        ViewerSessionManager.INSTANCE.mergeConductedPolls(response)
        if (!response.pollRuntimeDetails.isNullOrEmpty()) {
            pollUpdateRunnable?.run()
        }
    } else {
        showErrorResponse(getErrorResponse(conductedPollsResult.exceptionOrNull()))
    }
    if (userPollResult.isSuccess) {
        ViewerSessionManager.INSTANCE.pollResults = userPollResult.getOrThrow()
        ViewerSessionManager.INSTANCE.refreshPollLists()
    } else {
        showErrorResponse(getErrorResponse(userPollResult.exceptionOrNull()))
    }
    talkPresenterController?.let {
        // onPollsFetched is called only once the controller state is 7 or higher.
        if (it.state >= 7) {
            it.onPollsFetched()
        }
    }
}
