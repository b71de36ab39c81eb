/*
 * Runs once a member's track unmute has succeeded. It may log the outcome, then emits an
 * UnmuteTrackSuccess event on the member's event sink, calls complete(null) on the captured state
 * and moves the member's state flow to StateChangeDone. The member, track and state are fixed in
 * the constructor and used only here.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallbackUnmuteAction extends Lambda implements CompletionCallback {
    public final MutableState<LabelledItem> $continuation;
    public final LocalMemberWrapper $member;
    public final MediaTrack $track;

    public CallbackUnmuteAction(LocalMemberWrapper localMemberWrapper, MediaTrack mediaTrack, MutableState<LabelledItem> mutableState) {
        super(0);
        this.$member = localMemberWrapper;
        this.$track = mediaTrack;
        this.$continuation = mutableState;
    }

    @Override
    public final Object onComplete() {
        // Logging runs only when DebugFlags.enabled is set. Any exception inside it, including the
        // uninitialized-analytics throw, is swallowed, so logging cannot stop the success steps
        // below.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logError(this.$member.getClass().getSimpleName() + ":" + System.identityHashCode(this.$member), "unmute() called success for member = [" + this.$member + "] and mediaTrack = [" + this.$track + "], currentTracks: [" + this.$member.getItems() + "]");
            } catch (Exception unused) {
            }
        }
        LocalMemberWrapper localMemberWrapper = this.$member;
        localMemberWrapper.eventSink.tryEmit(new MemberEvent.UnmuteTrackSuccess(localMemberWrapper, this.$track));
        // The success event is emitted before the state is completed and before the member state
        // changes, so the event goes out first.
        this.$continuation.complete(null);
        this.$member.stateFlow.setValue(MemberState.StateChangeDone);
        return Unit.INSTANCE;
    }
}
