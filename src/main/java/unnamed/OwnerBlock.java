/*
 * No-argument function that calls applyState(4) on the AudioBridge captured at construction and
 * returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerBlock extends Lambda implements Function0 {
    public final AudioBridge owner;

    public OwnerBlock(AudioBridge bridge) {
        super(0);

        this.owner = bridge;
    }

    @Override
    public final Object invoke() {
        owner.applyState(4);
        return Unit.INSTANCE;
    }
}
