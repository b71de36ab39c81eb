/*
 * Fetches the audience list for the activity's current talk and merges it into the shared state
 * held by PexManager. The network call is wrapped in a Result, so a failed fetch is only printed
 * for debugging while cancellation still propagates. On success, each non-null audience is stored
 * by id and its registered callback is notified. audienceMap is then replaced by a new map in
 * which received entries override existing ones with the same id.
 */
package unnamed

import com.zoho.showtime.viewer.model.AudienceList
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import com.zoho.showtime.viewer.util.api.ApiUrls
import java.util.concurrent.CancellationException

suspend fun PresentationHomeActivity.fetchAudienceListJob() {
    val result: Result<AudienceList> = try {
        // talkId must be set before this runs; otherwise the !! throws NullPointerException, which
        // the catch turns into a failed Result.
        Result.success(RetrofitClientProvider.endPointService.getTalkAudiences(ApiUrls.INSTANCE.getViewerPrefix(), talkId!!))
    } catch (e: Exception) {
        // Cancellation is propagated rather than reported as a failed fetch
        if (e is CancellationException) throw e
        Result.failure(e)
    }
    result
        .onSuccess { audienceList ->
            val audiences = audienceList.audiences
            val manager = PexManager.controller
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${PexManager::class.java.simpleName}:${System.identityHashCode(manager)}",
                        "addAllAudiences() called with: audienceList = [$audiences]"
                    )
                } catch (e: Exception) {
                }
            }
            if (audiences != null) {
                val list = audiences.filterNotNull()
                for (audience in list) {
                    // audiencesById keeps the received object itself, while audienceMap below gets
                    // copies.
                    PexManager.audiencesById[audience.audienceInfoId] = audience
                    PexManager.audienceCallbacks[audience.audienceInfoId]?.onAudienceChanged(audience)
                }
                val current = PexManager.audienceMap.value
                // Keep one copy per audience id, the last one received
                val latest = list.groupBy { it.audienceInfoId }.mapValues { it.value.last().copy() }
                PexManager.audienceMap.value = current + latest
            }
        }.onFailure { it.printStackTraceIfDebug() }
}
