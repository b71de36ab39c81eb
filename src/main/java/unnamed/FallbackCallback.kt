package unnamed

/**
 * The answer to the video-off request that a FALLBACK_VIDEO_OFF event sends: the publisher takes
 * the video state, then the fallback (the listener's report of the event) runs.
 */
class FallbackCallback(
    private val publisher: VideoRoomPublisher,
    private val onFallback: () -> Any?
) : Function1<VideoStateParams, Unit> {
    override fun invoke(state: VideoStateParams) {
        BaseVideoRoomMember.applyVideoState(publisher, state)
        publisher.updateVideoState(state)
        publisher.notifyVideoState()
        onFallback()
    }
}
