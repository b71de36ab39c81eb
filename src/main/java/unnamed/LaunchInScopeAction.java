/*
 * Zero-argument function that, on each call, passes the stored scope and the stored suspend block,
 * wrapped in a LaunchBlockLambda, to p30.f, then returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchInScopeAction extends Lambda implements Function0 {
    public final CoroutineScope scope;
    public final Function1<Continuation<? super Unit>, Object> block;

    @Override
    public final Object invoke() {
        p30.f(scope, null, 0, new LaunchBlockLambda(block, null), 3);
        return Unit.INSTANCE;
    }

    public LaunchInScopeAction(CoroutineScope scope, Function1<? super Continuation<? super Unit>, ? extends Object> block) {
        super(0);
        this.scope = scope;
        // The unchecked cast only narrows the generic type; the same function object is stored.
        this.block = (Function1<Continuation<? super Unit>, Object>) (Function1) block;
    }
}
