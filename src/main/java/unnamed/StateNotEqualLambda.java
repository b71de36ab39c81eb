package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class StateNotEqualLambda extends LambdaBase implements Function1 {
    public static final StateNotEqualLambda INSTANCE = new StateNotEqualLambda();

    @Override
    public final Object invoke(Object obj) {
        ConnectionState it = (ConnectionState) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // True for every state except Closed, which is matched by equality with the Closed
        // singleton.
        return Boolean.valueOf(!Intrinsics.areEqual(it, ConnectionState.Closed.INSTANCE));
    }

    public StateNotEqualLambda() {
        super(1);
    }
}
