package unnamed

/**
 * Other sources have no sink, so callers must handle null.
 */
internal fun LocalMember.VideoViewRendererFetcher(
    videoSource: VideoSource2
): VideoSink2? = when(videoSource) {
    VideoSource2.Camera -> memberListener.cameraVideoSink()
    VideoSource2.Screen -> memberListener.screenVideoSink()
    is VideoSource2.Other -> null
}
