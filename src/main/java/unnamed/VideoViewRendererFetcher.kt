/*
 * Picks the listener's camera or screen sink to match the source, and returns null for any other
 * source.
 */
package unnamed
import org.webrtc.VideoSink

internal fun LocalMember.VideoViewRendererFetcher(
    videoSource: MediaSource2
): VideoSink? = when(videoSource) {
    MediaSource2.Camera -> memberListener.cameraVideoSink()
    MediaSource2.Screen -> memberListener.screenVideoSink()
    is MediaSource2.Other -> null
}
