/*
 * Callback run after a microphone mute succeeds. It records an analytics event, optionally writes
 * a debug log tagged with the stream's identity, and then sets the Compose state to true so
 * readers recompose.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;

public final class MuteMicSuccessLambda extends Lambda implements CompletionCallback {
    public final AudioStream target;
    public final MutableState<Boolean> resultState;

    public MuteMicSuccessLambda(AudioStream target, MutableState<Boolean> resultState) {
        super(0);
        this.target = target;
        this.resultState = resultState;
    }

    @Override
    public final Object onComplete() {
        // If analytics is unset this throws before the state is changed, so the success flag is
        // never set in that case.
        Analytics analytics = AppGlobals.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        Analytics.trackEvent(analytics, "ZConf-MuteMicSuccess", null, 2, null);
        AudioStream audioStream = this.target;
        // Any failure while writing the debug log, including unset analytics, is swallowed so it
        // cannot block the state update.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics2 = AppGlobals.analytics;
                if (analytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // The tag is the class simple name plus the identity hash, such as
                // "AudioStream:1234", so logs from separate stream objects stay apart.
                analytics2.logError(audioStream.getClass().getSimpleName() + ":" + System.identityHashCode(audioStream), "muteMic finished with success");
            } catch (Exception e) {
            }
        }
        this.resultState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
