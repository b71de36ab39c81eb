/*
 * Adapts a plain Function0 into a one-argument function that takes a Continuation. invoke runs the
 * callback held as the receiver right away and returns Unit without suspending.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class SuspendConversionReference2 extends ConversionReference implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        ((Function0) receiver).invoke();
        return Unit.INSTANCE;
    }

    public SuspendConversionReference2(Object callback) {
        // Arity 1 matches the Continuation argument, and the callback passed here becomes the
        // receiver that invoke calls.
        super(1, callback, Intrinsics.Kotlin.class, "suspendConversion0", "invoke$lambda$2$suspendConversion0$1(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }
}
