/*
 * No-argument lambda bound to one StreamingPluginSubscriber, for use wherever a Function0 is
 * expected.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayoutFlagAction extends Lambda implements Function0 {
    public final StreamingPluginSubscriber subscriber;

    public LayoutFlagAction(StreamingPluginSubscriber streamingPluginSubscriber) {
        super(0);
        this.subscriber = streamingPluginSubscriber;
    }

    @Override
    public final Object invoke() {
        // Each run records flag 16384 on the subscriber.
        this.subscriber.addFlags(16384);
        // Unit is returned only because Function0 must return a value; callers get nothing from
        // it.
        return Unit.INSTANCE;
    }
}
