/*
 * No-argument lambda that calls C(32) on its ex6 target each time it runs and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WindowFlagAction extends Lambda implements Function0 {
    public final ex6 target;

    public WindowFlagAction(ex6 target) {
        super(0);
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.target.C(32);
        return Unit.INSTANCE;
    }
}
