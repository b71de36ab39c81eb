/*
 * Turns a CompletionCallback into a one-argument Kotlin function: invoke ignores what it is given,
 * calls onComplete on the callback and returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class TurnOffVideoConversion extends AdaptedFunctionReference implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        ((CompletionCallback) receiver).onComplete();
        return Unit.INSTANCE;
    }

    /**
     * super records the callback as the receiver, which invoke casts back to CompletionCallback.
     */
    public TurnOffVideoConversion(Object callback) {
        super(1, callback, Intrinsics.Kotlin.class, "suspendConversion0",
                "turnOffVideo$lambda$13$suspendConversion0$12(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }
}
