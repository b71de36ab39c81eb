package unnamed

/** The audio/video conference's connection as the home screen's status bar shows it. */
sealed class ZConfStatus {
    object Idle : ZConfStatus()
    object Connecting : ZConfStatus()
    object Connected : ZConfStatus()
    object Reconnecting : ZConfStatus()
    object Disconnected : ZConfStatus()
    object Failed : ZConfStatus()

    /** The status did not change: the bar stays as it is. */
    object NoChange : ZConfStatus()

    /** The audio failed; the retry button calls retryClickListener. */
    data class AudioError(val retryClickListener: () -> Unit) : ZConfStatus()
}
