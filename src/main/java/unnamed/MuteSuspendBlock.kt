package unnamed

/**
 * Mutes one of a remote member's tracks on this client: the monitor hears the outcome, and the
 * waiting mute resumes with null, or with the member's error.
 */
class MuteSuspendBlock(
    private val mediaTrack: MediaTrack,
    private val member: MediaStream2,
    private val zConfMonitoring: ZConfMonitor,
) : (ResultEmitter<LabelledItem?>) -> Unit {
    override fun invoke(result: ResultEmitter<LabelledItem?>) {
        member.mute(mediaTrack, CompletionCallback {
            zConfMonitoring.onStateChange(MediaTrackEvent.MuteTrackSuccess(mediaTrack, member))
            result.resumeWith(Result.success(null))
        }) { error ->
            zConfMonitoring.onStateChange(MediaTrackEvent.MuteTrackFailure(mediaTrack, member, error))
            result.resumeWith(Result.success(error))
        }
    }
}
