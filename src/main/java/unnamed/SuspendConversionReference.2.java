/*
 * Function reference that turns a Function0 receiver into a one-argument function. invoke ignores
 * the continuation it is given, calls the receiver and returns Unit, so it completes without
 * suspending. The receiver must be a Function0.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class SuspendConversionReference extends FunctionReference implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        ((Function0) this.receiver).invoke();
        return Unit.INSTANCE;
    }

    public SuspendConversionReference(Object obj) {
        super(1, obj, Intrinsics.Owner.class, "suspendConversion0", "invoke$lambda$2$suspendConversion0$1(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }
}
