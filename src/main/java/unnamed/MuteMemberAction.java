/*
 * Runs once a mute request completes. It optionally logs the success, then posts a
 * MuteTrackSuccess event for the member. It stops capture when the muted track is video, clears
 * the pending callback state and sets the member's state flow to StateChangeDone.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MuteMemberAction extends Lambda implements CompletionCallback {
    public final LocalMemberWrapper $member;
    public final MediaTrack $mediaTrack;
    public final MutableState<LabelledItem> $callback;

    @Override
    public final Object onComplete() {
        final LocalMemberWrapper localMemberWrapper = this.$member;
        MediaTrack mediaTrack = this.$mediaTrack;
        // Logging runs only when DebugFlags.enabled is set. Any exception inside it, including the
        // throw for uninitialized analytics, is swallowed, so the event and state steps below
        // still run.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    analytics.logError(
                            localMemberWrapper.getClass().getSimpleName() + ":" + System.identityHashCode(localMemberWrapper),
                            "mute() called success for member = [" + localMemberWrapper + "] and mediaTrack = [" + mediaTrack + "], currentTracks: [" + localMemberWrapper.getItems() + ']');
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception unused) {
            }
        }
        localMemberWrapper.eventSink.post(new MemberEvent.MuteTrackSuccess(localMemberWrapper, mediaTrack));
        if (TrackPredicates.isVideoTrack(mediaTrack)) {
            localMemberWrapper.stopCapture();
        }
        // The state is cleared to null after the event is posted and capture is stopped, and
        // before the state flow moves to StateChangeDone.
        this.$callback.set(null);
        localMemberWrapper.stateFlow.setValue(MemberState.StateChangeDone);
        return Unit.INSTANCE;
    }

    public MuteMemberAction(LocalMemberWrapper member, MediaTrack mediaTrack, MutableState<LabelledItem> callback) {
        super(0);
        this.$member = member;
        this.$mediaTrack = mediaTrack;
        this.$callback = callback;
    }
}
