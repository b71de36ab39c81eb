/*
 * Zero-argument Kotlin function that calls release on the closer given at construction each time
 * it is invoked, then returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseAction extends Lambda implements Function0 {
    public final Closer target;

    public CloseAction(Closer closer) {
        super(0);
        this.target = closer;
    }

    @Override
    public final Object invoke() {
        this.target.release();
        return Unit.INSTANCE;
    }
}
