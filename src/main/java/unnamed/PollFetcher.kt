/*
 * Fetches a session's poll data from the endpoint service. fetchPollData runs three requests at
 * once on the IO dispatcher. Each request is wrapped in a Result, so one failure does not cancel
 * the others. It then casts awaitAll's untyped list back into typed results and bundles them in
 * PollData. Cancellation is rethrown, not captured.
 */
package unnamed

import com.zoho.showtime.viewer.model.poll.AllPollsResponse
import com.zoho.showtime.viewer.model.poll.ConductedPollsResponse
import com.zoho.showtime.viewer.model.poll.PollResults
import com.zoho.showtime.viewer.util.api.ApiUrls.INSTANCE as ApiUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import unnamed.RetrofitClientProvider.getEndPointService
import java.util.concurrent.CancellationException

internal class PollFetcher(
    val sessionKey: String?
) {

    data class PollData(
        val allPolls: Result<AllPollsResponse>,
        val conductedPolls: Result<ConductedPollsResponse>,
        val userPollResult: Result<PollResults>
    )

    suspend fun fetchConductedPolls(): Result<ConductedPollsResponse> = try {
        val pg = getEndPointService()
        /**
         * A null sessionKey throws NullPointerException here, which the catch turns into a failed
         * Result.
         */
        val key = sessionKey!!
        Result.success(pg.getConductedPolls(ApiUrls.getViewerPrefix(), key))
    } catch (e: Exception) {
        // Rethrowing keeps coroutine cancellation working; capturing it as a failure would hide a
        // cancelled caller.
        if (e is CancellationException) throw e
        Result.failure(e)
    }

    suspend fun fetchPollData(): PollData {
        val deferredResults = withContext(Dispatchers.IO) {
            val allPolls = async {
                try {
                    val pg = getEndPointService()
                    val key = sessionKey!!
                    Result.success(pg.getAllPolls(ApiUrls.getViewerPrefix(), key))
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    Result.failure(e)
                }
            }
            // Reuses the standalone request, so its Result handling matches the other two.
            val conductedPolls = async { fetchConductedPolls() }
            val userPolls = async {
                try {
                    val pg = getEndPointService()
                    val key = sessionKey!!
                    Result.success(pg.getPollResults(ApiUrls.getViewerPrefix(), true, key))
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    Result.failure(e)
                }
            }
            // The results come back in argument order, so indexes 0, 1 and 2 below match allPolls,
            // conductedPolls and userPolls.
            awaitAll(allPolls, conductedPolls, userPolls)
        }

        // map only casts a success value; a failure passes through unchanged.
        val allPolls = deferredResults[0].map { it as AllPollsResponse }
        val conductedPolls = deferredResults[1].map { it as ConductedPollsResponse }
        val userPollResult = deferredResults[2].map { it as PollResults }

        return PollData(allPolls, conductedPolls, userPollResult)
    }
}
