/*
 * Function1 that ignores its Continuation argument, runs the stored object p as a Function0 and
 * returns Unit. The constructor passes the target object and the name and signature strings to the
 * s22 superclass.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class SuspendConversionAdapter extends s22 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        ((Function0) this.p).invoke();
        // Unit is returned directly after the call, so this never suspends.
        return Unit.INSTANCE;
    }

    public SuspendConversionAdapter(Object obj) {
        super(1, obj, Intrinsics.a.class, "suspendConversion0",
                "invoke$lambda$0$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }
}
