package unnamed;

/**
 * Returns Boolean true for a PublisherData whose streamId equals the captured id.
 */
public final class StreamIdPredicate extends it2 implements q12 {
    public final String $streamId;

    @Override
    public final Object l(Object item) {
        PublisherData publisherData = (PublisherData) item;
        nk2.f(publisherData, "it");
        return Boolean.valueOf(nk2.a(publisherData.streamId, this.$streamId));
    }

    public StreamIdPredicate(String streamId) {
        super(1);
        this.$streamId = streamId;
    }
}
