/*
 * Drops the triples whose parsed ConferenceResponse, the third element, has ACK status; a third
 * element of any other class fails the cast.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

/** Filter returning only non-ACK events */
public final class NotAckFilter extends Lambda implements Function1 {
    public static final NotAckFilter INSTANCE = new NotAckFilter();

    @Override
    public final Object invoke(Object o) {
        Triple request = (Triple)o;
        Intrinsics.checkNotNullParameter(request, "it");
        return ((ConferenceResponse)request.getThird()).status != Status2.ACK;
    }

    public NotAckFilter() {
        super(1);
    }
}
