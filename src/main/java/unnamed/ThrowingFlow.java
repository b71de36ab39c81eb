/*
 * A flow collector whose emit never accepts a value: each call rethrows the stored throwable.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThrowingFlow implements FlowCollector<Object> {
    public final Throwable $throwable;

    public ThrowingFlow(Throwable th) {
        this.$throwable = th;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        try {
            // Throwing and then catching the same object routes it through sneakyThrow. Its
            // unchecked cast passes checked exceptions on without a throws clause on emit.
            throw this.$throwable;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the stored throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
