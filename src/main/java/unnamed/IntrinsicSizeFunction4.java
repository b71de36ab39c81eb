/*
 * Two-argument function that casts its receiver to ValueOperations and its size to an int, then
 * returns receiver.negate(size). One shared instance serves all callers.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class IntrinsicSizeFunction4 extends Lambda implements Function2 {

    public static final IntrinsicSizeFunction4 INSTANCE = new IntrinsicSizeFunction4();

    @Override
    public final Object invoke(Object receiver, Object size) {
        ValueOperations intrinsicSize = (ValueOperations) receiver;
        int intValue = ((Number) size).intValue();
        Intrinsics.checkNotNullParameter(intrinsicSize, "$this$intrinsicSize");
        return intrinsicSize.negate(intValue);
    }

    public IntrinsicSizeFunction4() {
        // Declares an arity of 2 to the Kotlin Lambda base.
        super(2);
    }
}
