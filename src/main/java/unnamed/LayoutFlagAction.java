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
        // Each run calls C on the subscriber with the fixed value 16384.
        this.subscriber.C(16384);
        return Unit.INSTANCE;
    }
}
