/*
 * No-argument callback run when a mute succeeds. If DebugFlags.enabled is set it first logs the
 * call. It then sends a MuteTrackSuccess event for the track and stream to
 * ConferenceMonitor.onStateChange, and finally calls state.a(null).
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MuteMemberAction2 extends Lambda implements Function0 {

    public final MediaTrack member;

    public final ConferenceMonitor muteUseCase;

    public final MediaStream2 memberInfo;

    public final a55<LabelledItem> state;

    public MuteMemberAction2(MediaTrack member, ConferenceMonitor muteUseCase, MediaStream2 memberInfo, a55<LabelledItem> state) {
        super(0);
        this.member = member;
        this.muteUseCase = muteUseCase;
        this.memberInfo = memberInfo;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MediaTrack track = this.member;
        MediaStream2 info = this.memberInfo;
        if (DebugFlags.enabled) {
            // The try wraps only the logging. Any exception there, including the one for an unset
            // analytics, is swallowed, so the event and the state update still run.
            try {
                Analytics log = AppGlobals.analytics;
                if (log == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // The tag joins the simple name of the track's runtime class and its identity
                // hash; for example, class Track with hash 42 gives "Track:42".
                log.logError(track.getClass().getSimpleName() + ':' + System.identityHashCode(track), "mute() called success for member = [" + info + ']');
            } catch (Exception e) {
            }
        }
        this.muteUseCase.onStateChange(new MediaTrackEvent.MuteTrackSuccess(this.member, this.memberInfo));
        this.state.a(null);
        return Unit.INSTANCE;
    }
}
