/*
 * Two-argument function, shared through INSTANCE, that casts its arguments to ValueOperations and
 * Number. It returns the receiver's negate of the int value, rejects a null receiver, and throws
 * ClassCastException on other types.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class IntrinsicSizeFunction2 extends Lambda implements Function2 {
    public static final IntrinsicSizeFunction2 INSTANCE = new IntrinsicSizeFunction2();

    @Override
    public final Object invoke(Object receiver, Object size) {
        ValueOperations operations = (ValueOperations) receiver;
        int intValue = ((Number) size).intValue();
        Intrinsics.checkNotNullParameter(operations, "$this$intrinsicSize");
        return operations.negate(intValue);
    }

    public IntrinsicSizeFunction2() {
        super(2);
    }

}
