/*
 * Two-argument function, shared as INSTANCE, that takes a ValueOperations receiver and a Number,
 * converts the number to an int and returns the receiver's reciprocal for it.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntrinsicSizeFunction3 extends Lambda implements Function2 {
    public static final IntrinsicSizeFunction3 INSTANCE = new IntrinsicSizeFunction3();

    public IntrinsicSizeFunction3() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValueOperations valueOperations = (ValueOperations) obj;
        // intValue truncates a fractional number, e.g. 2.9 becomes 2; this conversion runs before
        // the receiver's null check.
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(valueOperations, "$this$intrinsicSize");
        return valueOperations.reciprocal(intValue);
    }
}
