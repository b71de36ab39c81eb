/*
 * Predicate holding a transaction id. It is true for an event whose id equals that id and whose
 * response, parsed as a ConferenceResponse, has a status other than ACK.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransactionEventFilter extends Lambda implements Function1 {
    public final String transactionId;

    public TransactionEventFilter(String str) {
        super(1);
        this.transactionId = str;
    }

    @Override
    public Object invoke(Object oo) {
        ServerEvent it = (ServerEvent) oo;
        Intrinsics.checkNotNullParameter(it, "it");
        // && short-circuits, so the response is parsed only for events with the matching id.
        return Intrinsics.areEqual(it.id, this.transactionId) &&
                ConferenceResponse.Companion.parse(it.response).status != Status2.ACK;
    }
}
