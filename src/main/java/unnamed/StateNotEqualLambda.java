package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class StateNotEqualLambda extends Lambda implements Function1, Predicate<ConnectionState> {
    public static final StateNotEqualLambda INSTANCE = new StateNotEqualLambda();

    @Override
    public final Object invoke(Object obj) {
        ConnectionState it = (ConnectionState) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // True for every state except Connected (the state the channel is in while a transaction
        // waits; the flow replays it at once), which is matched by equality with its singleton.
        return Boolean.valueOf(!Intrinsics.areEqual(it, ConnectionState.Connected.INSTANCE));
    }

    public StateNotEqualLambda() {
        super(1);
    }

    /** The predicate form that RxJava's filter takes. */
    @Override
    public final boolean test(ConnectionState state) {
        return (Boolean) invoke(state);
    }
}
