/*
 * Completion callback for a successful unmute. It records a success analytics event, logs the
 * finish when debug logging is on, and then delivers true to the result sink.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class UnmuteCallback extends Lambda implements CompletionCallback {
    public final ResultSink<Boolean> result;
    public final AudioStream stream;

    public UnmuteCallback(AudioStream audioStream, ResultSink<Boolean> resultSink) {
        super(0);
        this.stream = audioStream;
        this.result = resultSink;
    }

    @Override
    public final Object onComplete() {
        Analytics analytics = AppGlobals.analytics;
        // This check is outside any try block, so an uninitialized analytics instance throws from
        // onComplete and the result sink is never called.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        Analytics.trackEventWithDefaults(analytics, "ZConf-UnmuteAudioSuccess", null, 2, null);
        AudioStream audioStream = this.stream;
        if (DebugFlags.loggingEnabled) {
            // Logging errors are swallowed here, so they cannot stop the result from being
            // delivered.
            try {
                Analytics analytics2 = AppGlobals.analytics;
                if (analytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics2.logError(audioStream.getClass().getSimpleName() + ":" + System.identityHashCode(audioStream), "unmuteMic finished with success");
            } catch (Exception ignored) {
            }
        }
        // The result is delivered last, after the success event is tracked.
        this.result.accept(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
