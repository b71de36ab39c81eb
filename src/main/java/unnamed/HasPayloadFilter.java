/*
 * Stage of the subscribeToEvents pipeline that drops triples whose first element, the event kind,
 * is null, so unknown event types never reach EventResponseHandler.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

/** Keeps only results whose event kind was resolved. */
public final class HasPayloadFilter extends Lambda implements Function1 {
    public static final HasPayloadFilter INSTANCE = new HasPayloadFilter();

    @Override
    public final Object invoke(Object o) {
        Triple request = (Triple)o;
        Intrinsics.checkNotNullParameter(request, "it");
        return request.getFirst() != null;
    }

    public HasPayloadFilter() {
        super(1);
    }
}
