package unnamed

class VideoStateCombiner(
    private val videoState: VideoState,
    private val connectionState: MemberConnectionState
) {
    // Connection states 0 and 2 show progress, the others keep the video state
    fun combine(): VideoState {
        // This matches on ordinal, so reordering MemberConnectionState entries changes which
        // states show progress.
        return when (connectionState.ordinal) {
            1, 3 -> videoState
            0, 2 -> VideoState.EnableProgress
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
