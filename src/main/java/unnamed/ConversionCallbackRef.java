/*
 * Adapts a zero-argument Kotlin function, held in the inherited field p, to a one-argument
 * function that takes a continuation and returns Unit without suspending.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConversionCallbackRef extends s22 implements Function1 {

    /**
     * The continuation argument is only cast. p.B() runs directly and Unit.INSTANCE is returned.
     */
    public ConversionCallbackRef(Object p) {
        // Passes an arity of 1, the receiver p, and a name and signature string that identify this
        // reference to the s22 superclass.
        super(1, p, Intrinsics.a.class, "suspendConversion0", "invoke$lambda$0$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object continuation) {
        // The cast throws ClassCastException if the argument is not a Continuation. Otherwise the
        // value is not used.
        Continuation pending = (Continuation) continuation;
        ((Function0) p).invoke();
        return Unit.INSTANCE;
    }
}
