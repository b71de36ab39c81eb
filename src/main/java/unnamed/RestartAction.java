/*
 * Zero-argument callback that sets the owning ModeController's mode to 1073741824 and returns
 * Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestartAction extends Lambda implements Function0 {
    public final ModeController owner;

    public RestartAction(ModeController owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        this.owner.setMode(1073741824);
        return Unit.INSTANCE;
    }
}
