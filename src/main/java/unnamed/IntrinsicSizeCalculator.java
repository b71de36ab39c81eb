/*
 * Shared two-argument function that takes a ValueOperations receiver and a Number, rejects a null
 * receiver, and returns the receiver's reciprocal of the number's int value.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntrinsicSizeCalculator extends Lambda implements Function2 {
    public static final IntrinsicSizeCalculator INSTANCE = new IntrinsicSizeCalculator();

    public IntrinsicSizeCalculator() {
        super(2);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        ValueOperations intrinsicSize = (ValueOperations) obj;
        // intValue truncates a fractional argument; e.g. 3.9 becomes 3.
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(intrinsicSize, "$this$intrinsicSize");
        return intrinsicSize.reciprocal(intValue);
    }
}
