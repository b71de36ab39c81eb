/*
 * Singleton mapper that fails for every ConnectionState it receives. It builds a ChannelFailure
 * ErrorCode with a detail message and throws it inside a ResultException. As an RxJava map
 * function, it therefore turns any item that reaches it into a stream error.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ThrowingLambda extends Lambda implements Function1, Function<ConnectionState, ServerEvent> {
    public static final ThrowingLambda INSTANCE = new ThrowingLambda();

    @Override
    public final Object invoke(Object obj) {
        // The catch also covers a failed null check, and whatever was thrown is rethrown
        // unchanged.
        try {
            Intrinsics.checkNotNullParameter((ConnectionState) obj, "it");
            ErrorCode errorCode = new ErrorCode.ChannelFailure();
            errorCode.withDetails("Transaction message may not be received.");
            throw new ResultException(errorCode);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ThrowingLambda() {
        super(1);
    }

    /** The mapper form that RxJava's map takes; it never returns either. */
    @Override
    public final ServerEvent apply(ConnectionState state) {
        // The cast is never reached, because invoke always throws.
        return (ServerEvent) invoke(state);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it cannot fail and the original throwable
        // propagates with its own type.
        throw (T) thrown;
    }
}
