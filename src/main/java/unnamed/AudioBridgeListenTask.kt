/*
 * Reports a media error for the session, then handles the media server being down, in that order.
 */
package unnamed

class AudioBridgeListenTask(
    private val audioBridge: AudioBridge,
    private val session: RoomEvent,
    private val sessionId: String,
) {
    suspend fun run() {
        audioBridge.onMediaError(session, sessionId)
        audioBridge.handleMediaServerDown(session)
    }
}
