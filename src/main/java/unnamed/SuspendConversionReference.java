/*
 * Function reference adapter: invoked with a continuation, it calls onComplete on its receiver,
 * cast to CompletionCallback, and returns Unit straight away without suspending.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class SuspendConversionReference extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        Continuation continuation = (Continuation) arg;
        ((CompletionCallback) this.receiver).onComplete();
        return Unit.INSTANCE;
    }

    public SuspendConversionReference(Object obj) {
        super(1, obj, Intrinsics.Companion.class, "suspendConversion0", "invoke$lambda$0$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }
}
