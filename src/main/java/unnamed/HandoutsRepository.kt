/*
 * Fetches a session's handouts from the server and mirrors them into the local Room database and
 * into the shared TalkDetails resource list. fetchHandouts picks an endpoint by session status. It
 * writes session materials through the session material DAO, then merges talk resources into
 * TalkDetails.INSTANCE and replaces the session's rows in the talk resource DAO. hasCachedHandouts
 * and hasHandouts only read that DAO back, so they reflect the last successful fetchHandouts.
 */
package unnamed

import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.room.ViewerDataBase
import com.zoho.showtime.viewer.util.api.ApiUrls
import java.util.concurrent.CancellationException

class HandoutsRepository(
    private val sessionId: String,
    private val meetingId: String?
) {

    /**
     * Looks rows up by meetingId, while fetchHandouts deletes and inserts talk resource rows by
     * sessionId.
     */
    suspend fun hasCachedHandouts(): Boolean {
        return ViewerDataBase.getInstance().getTalkResourceDao().existsForTalk(meetingId)
    }

    /** Whether the session's handouts stand in the local database (after fetchHandouts). */
    suspend fun hasHandouts(): Boolean = hasCachedHandouts()

    suspend fun fetchHandouts(sessionStatus: Int) {
        if (LogConfig.enabled) {
            try {
                analytics.logDebug(
                    "${HandoutsRepository::class.java.simpleName}:${System.identityHashCode(this)}",
                    "fetchHandouts() called with: sessionStatus = [$sessionStatus]"
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }
        // With an empty audienceId the material details are written before the request, so they
        // land even if the request fails.
        if (ViewerSessionManager.INSTANCE.audienceId.isEmpty()) {
            ViewerDataBase.getInstance().getSessionMaterialDao().updateDetails(sessionId, meetingId)
        }
        // Any failure other than cancellation ends the fetch quietly and leaves the database as it
        // was; CancellationException is rethrown so coroutine cancellation still propagates.
        val response = try {
            // From status 2 on, the handouts are fetched by meeting only
            if (sessionStatus >= 2) {
                RetrofitClientProvider.getEndPointService().getHandouts(
                    ApiUrls.INSTANCE.versionPrefix, meetingId,
                    meetingId
                )
            } else {
                // Status 1 or below, e.g. 0, asks the session-scoped endpoint keyed by sessionId
                // instead.
                RetrofitClientProvider.getEndPointService().getSessionHandouts(
                    ApiUrls.INSTANCE.versionPrefix, sessionId,
                    meetingId
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            return
        }
        // A null material list skips the DAO entirely, while an empty list still runs
        // updateDetails and an empty insertAll; a null meetingId is passed to transform as an
        // empty string.
        response.sessionMaterials
            ?.map { it.transform(sessionId, meetingId.orEmpty()) }
            ?.let {
                ViewerDataBase.getInstance().getSessionMaterialDao().apply {
                    updateDetails(sessionId, meetingId)
                    insertAll(it)
                }
            }
        // Merges into the in-memory list by contains, so no equal resource is added twice;
        // existing [a] plus response [a, b] gives [a, b], and a missing list is created from the
        // first resource.
        response.talkResources?.let { talkResources1 ->
            talkResources1.forEach { resource ->
                TalkDetails.INSTANCE.talkResources?.run {
                    if (!contains(resource)) {
                        add(resource)
                    }
                } ?: run {
                    TalkDetails.INSTANCE.talkResources = mutableListOf(resource)
                }
            }
            talkResources1.map {
                it.transform(sessionId)
            }.let {
                ViewerDataBase.getInstance().getTalkResourceDao().apply {
                    // Deleting first makes the table hold exactly the latest response for this
                    // session rather than piling up old rows.
                    deleteBySession(sessionId)
                    insertAll(it)
                }
            }
        }
    }
}
