/*
 * Callback run when muting the microphone fails. It records an analytics event, and with debug
 * flags on also logs an error keyed by the publisher's identity. Finally it sets the shared result
 * state to false.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;

public final class MuteMicFailureHandler extends Lambda implements CompletionCallback {
    
    public final AudioStream publisher;
    public final MutableState<Boolean> result;

    @Override
    public final Object onComplete() {
        // An unset analytics instance throws here, before the result state is changed.
        Analytics analytics = AppGlobals.analytics;
        
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        
        Analytics.trackEvent$default(analytics, "ZConf-MuteMicFailure", null, 2, null);
        
        final AudioStream stream = this.publisher;
        
        // Every exception in this block is swallowed, including the uninitialized-property
        // exception thrown inside it. A debug logging failure therefore still lets the result be
        // set.
        if (DebugFlags.enabled) {
            try {
                Analytics analyticsBase = AppGlobals.analytics;
                
                if (analyticsBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                
                // Class name plus identity hash, so two publishers of the same class log under
                // different keys.
                final String key = stream.getClass().getSimpleName() + ":" + System.identityHashCode(stream);
                analyticsBase.logError(key, "muteMic finished with failure");
                
            } catch (Exception ignored) {}
        }
        
        // Runs last, so observers see false only after the event has been tracked.
        this.result.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public MuteMicFailureHandler(AudioStream publisher, MutableState<Boolean> result) {
        super(0);
        this.publisher = publisher;
        this.result = result;
    }
}
