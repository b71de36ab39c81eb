/*
 * One-argument predicate, used with removeAll, that is true for a PublisherData whose streamId
 * equals the captured stream id; a null item throws.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StreamIdPredicate extends Lambda implements Function1 {
    public final String $streamId;

    @Override
    public final Object invoke(Object item) {
        PublisherData publisherData = (PublisherData) item;
        Intrinsics.checkNotNullParameter(publisherData, "it");
        // areEqual compares with equals, so a null streamId matches only a null captured id.
        return Boolean.valueOf(Intrinsics.areEqual(publisherData.streamId, this.$streamId));
    }

    public StreamIdPredicate(String streamId) {
        super(1);
        this.$streamId = streamId;
    }
}
