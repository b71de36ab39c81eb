/*
 * Zero-argument function that, each time it is invoked, adds a fixed flag value to the captured
 * AudioBridge and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlagClearAction extends Lambda implements Function0 {
    public final AudioBridge target;

    @Override
    public final Object invoke() {
        this.target.addFlag(131072);
        return Unit.INSTANCE;
    }

    public FlagClearAction(AudioBridge audioBridge) {
        super(0);
        this.target = audioBridge;
    }
}
