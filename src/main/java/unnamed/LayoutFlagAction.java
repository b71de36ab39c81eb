package unnamed;

public final class LayoutFlagAction extends it2 implements o12 {
    public final StreamingPluginSubscriber subscriber;

    public LayoutFlagAction(StreamingPluginSubscriber streamingPluginSubscriber) {
        super(0);
        this.subscriber = streamingPluginSubscriber;
    }

    @Override
    public final Object B() {
        // Each run calls C on the subscriber with the fixed value 16384.
        this.subscriber.C(16384);
        return em6.a;
    }
}
