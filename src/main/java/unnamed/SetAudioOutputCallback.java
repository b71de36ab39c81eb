/*
 * Completion handler for an audio output change. It receives whether the change succeeded and,
 * when debug logging is on, logs that result tagged with the player's class name and identity
 * hash. It then completes the sink with Unit whatever the result was.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetAudioOutputCallback extends Lambda implements Function1 {
    public final AudioOutputPlayer player;
    public final CompletionSink<Unit> onComplete;

    public SetAudioOutputCallback(AudioOutputPlayer player, CompletionSink<Unit> onComplete) {
        super(1);
        this.player = player;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object o) {
        boolean success = (Boolean) o;
        AudioOutputPlayer player = this.player;
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    // If analytics was never set, this throws and the catch below swallows it, so
                    // logging is skipped but completion still happens.
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.log(player.getClass().getSimpleName() + ":" + Integer.toString(System.identityHashCode(player)), "setAudioOutput()  onComplete called with : " + success);
            } catch (Exception e) {
            }
        }
        CompletionSink<Unit> onComplete = this.onComplete;
        Unit unit = Unit.INSTANCE;
        onComplete.complete(unit);
        return unit;
    }
}
