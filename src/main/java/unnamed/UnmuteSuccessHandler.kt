package unnamed

import kotlin.coroutines.Continuation

/** Called once a remote member's track plays again on this client: tells the monitor and resumes the unmute with no error. */
class UnmuteSuccessHandler(
    private val mediaTrack: MediaTrack,
    private val zConfMonitoring: ZConfMonitor,
    private val member: MediaStream2,
    private val result: Continuation<LabelledItem?>,
) : CompletionCallback<Unit> {
    override fun onComplete() {
        zConfMonitoring.onStateChange(MediaTrackEvent.UnmuteTrackSuccess(mediaTrack, member))
        result.resumeWith(Result.success(null))
    }
}
