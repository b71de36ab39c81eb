/*
 * A coroutine whose result can be read as a deferred value and awaited as a select clause. The
 * constructor always passes true as the base coroutine's second flag and forwards z as the third.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class ChannelReceiverFlow<T> extends BaseCoroutine<T> implements DeferredValue<T>, Collectable<T> {
    public ChannelReceiverFlow(CoroutineContext coroutineContext, boolean z) {
        super(coroutineContext, true, z);
    }

    @Override
    public final T getValue() {
        // Returns the completed value without suspending, cast unchecked to T.
        return (T) getCompletedValue();
    }

    @Override
    public final <R> void collect(PendingResult<? super R> pendingResult, Function2<? super T, ? super Continuation<? super R>, ? extends Object> function2) {
        registerSelect(pendingResult, function2);
    }
}
