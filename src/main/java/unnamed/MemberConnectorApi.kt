package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.webrtc.VideoSink

/**
 * Connects a remote member's tracks to its views: started with the member and its renderers, it
 * gives the member's media events; it retries a track, and reports one whose subscription failed.
 */
interface MemberConnectorApi {
    fun start(
        member: MediaStream,
        isPEXEnabled: Boolean,
        scope: CoroutineScope,
        cameraViewRenderer: () -> VideoSink,
        screenShareViewRenderer: () -> VideoSink
    ): Flow<MediaEvent>

    fun handleEvent(mediaTrack: MediaTrack)

    fun reconnect(mediaTrack: MediaTrack)

    fun onMediaSubscribeFailed(mediaTrack: MediaTrack)
}
