/*
 * Stateless two-argument lambda, shared through its single instance. It narrows the numeric second
 * argument to int, calls increment with it on the ValueOperations receiver, and returns whatever
 * that call returns.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class IntrinsicSizeFunction5 extends Lambda implements Function2 {
    public static final IntrinsicSizeFunction5 instance = new IntrinsicSizeFunction5();

    public IntrinsicSizeFunction5() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValueOperations intrinsicSize = (ValueOperations) obj;
        // Any Number is accepted here. A long or double is truncated by intValue before it is
        // passed on.
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(intrinsicSize, "$this$intrinsicSize");
        return intrinsicSize.increment(intValue);
    }
}
