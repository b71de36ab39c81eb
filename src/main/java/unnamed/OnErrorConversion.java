/*
 * Wraps a CompletionCallback as a one-argument Kotlin function whose invoke discards the argument,
 * completes the callback and returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class OnErrorConversion extends AdaptedFunctionReference implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        ((CompletionCallback) receiver).onComplete();
        return Unit.INSTANCE;
    }

    /**
     * The given callback is stored as the receiver that invoke later casts and completes.
     */
    public OnErrorConversion(Object callback) {
        super(1, callback, Intrinsics.Kotlin.class, "suspendConversion0",
                "onError$lambda$0$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }
}
