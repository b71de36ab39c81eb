/*
 * Matches a ServerEvent when the clientMappingId parsed from its JSON response equals the decimal
 * text of $id. It serves both as a Kotlin function and as an RxJava Predicate.
 */
package unnamed;
import io.reactivex.rxjava3.functions.Predicate;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServerEventIdPredicate extends Lambda implements Function1, Predicate<ServerEvent> {
    public final Integer $id;

    public ServerEventIdPredicate(Integer num) {
        super(1);
        this.$id = num;
    }

    @Override
    public final Object invoke(Object obj) {
        ServerEvent serverEvent = (ServerEvent) obj;
        Intrinsics.checkNotNullParameter(serverEvent, "serverEvent");
        String clientMappingId = ConferenceResponse.Companion.fromJson(serverEvent.response).clientMappingId;
        // Example: $id 42 accepts only clientMappingId "42", and a missing id never matches.
        return clientMappingId != null && clientMappingId.equals(this.$id.toString());
    }

    /** The predicate form that RxJava's filter takes. */
    @Override
    public final boolean test(ServerEvent serverEvent) {
        return (Boolean) invoke(serverEvent);
    }
}
