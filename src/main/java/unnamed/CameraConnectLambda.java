/*
 * Failure callback for a camera-source connection attempt. Given the ErrorInfo, it may log a
 * diagnostic line, then emits a ConnectCameraFailure event on the owner's event sink, completes
 * the captured $callback with the same error and sets the owner's state flow to StateChangeDone,
 * in that order.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;

public final class CameraConnectLambda extends Lambda implements Function1 {
    public final LocalMemberWrapper owner;
    public final boolean $connectAudio;
    public final boolean $connectVideo;
    public final MutableState<ErrorInfo> $callback;

    public CameraConnectLambda(final LocalMemberWrapper owner, final boolean b, final boolean b2, final MutableState<ErrorInfo> mutableState) {
        super(1);
        this.owner = owner;
        this.$connectAudio = b;
        this.$connectVideo = b2;
        this.$callback = mutableState;
    }

    @Override
    public final Object invoke(final Object o) {
        final ErrorInfo error = (ErrorInfo)o;
        Intrinsics.checkNotNullParameter(error, "it");
        final LocalMemberWrapper wrapper = this.owner;
        final boolean connectAudio = this.$connectAudio;
        final boolean connectVideo = this.$connectVideo;
        // Logging runs only when the debug flag is set. Any Exception is swallowed, including the
        // one thrown when analytics is uninitialised, so the failure is still reported below.
        if (DebugFlags.debugEnabled) {
            try {
                final Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // The tag joins the owner's class name and identity hash to tell instances apart.
                analytics.logError(wrapper.getClass().getSimpleName() + ":" + System.identityHashCode(wrapper),
                        "connectCameraSource() call failure for: connectAudio = [" + connectAudio + "], connectVideo = [" + connectVideo
                        + "] with error [" + error + "], currentTracks: [" + wrapper.getItems() + "]");
            }
            catch (Exception ex) {}
        }
        final LocalMemberWrapper owner = this.owner;
        owner.eventSink.emit(new MemberEvent.ConnectCameraFailure(owner, this.$connectAudio, this.$connectVideo, error));
        this.$callback.complete(error);
        this.owner.stateFlow.setValue(StateChange.StateChangeDone);
        return Unit.INSTANCE;
    }
}
