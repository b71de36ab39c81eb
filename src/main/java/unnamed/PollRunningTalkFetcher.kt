/*
 * Fetches the running session for a meeting and session via the endpoint service.
 */
package unnamed

class PollRunningTalkFetcher(private val meetingId: String, private val sessionId: String) {

    suspend fun fetch() = RetrofitClientProvider.endPointService.getRunningSession(meetingId = meetingId, sessionId = sessionId)
}
