package unnamed

import io.reactivex.rxjava3.core.Observable

/**
 * The conference's communication channel as its members use it (SessionHost.getPreferences):
 * requests and messages go through it, and each plugin handle reads its own events from it.
 */
interface CommunicationChannelMediator : CommunicationChannel {
    /** The plugin events whose handle id is the given one. */
    fun eventsFor(handleId: String): Observable<ServerEvent>

    fun observe(handleId: String): Observable<ServerEvent> = eventsFor(handleId)

    /** Sends a message and waits for its result on the message events. */
    suspend fun sendMessageAsync(monitorParameters: MonitorParameters, message: RequestBody): ApiResult<ConferenceResponse>
}
