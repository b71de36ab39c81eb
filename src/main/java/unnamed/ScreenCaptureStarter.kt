/*
 * Starts screen capture for a WebRTC connection unless it was released. It fills in a missing
 * video view from the ready callback, then builds a capturer from the stored projection intent and
 * creates a video track from it.
 */
package unnamed

import org.webrtc.ScreenCapturerAndroid

internal class ScreenCaptureStarter(
    private val connection: WebRtcConnection,
) {

    suspend fun startCapturing() {

        if (connection.released) return

        if(connection.videoView == null) {
            connection.videoView = connection.onConnectionReady?.invoke()?.surfaceView
        }

        val capturer = ScreenCapturerAndroid(connection.screenCaptureIntent, ProjectionStopCallback(connection))
        connection.videoCapturer = capturer
        connection.createVideoTrack(capturer)
    }

}
