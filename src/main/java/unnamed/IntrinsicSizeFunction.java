/*
 * Stateless two-argument function that returns what square gives for the ValueOperations receiver
 * and an int size; the size arrives boxed as a Number.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntrinsicSizeFunction extends Lambda implements Function2 {
    public static final IntrinsicSizeFunction INSTANCE = new IntrinsicSizeFunction();

    public IntrinsicSizeFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object sizeArg) {
        ValueOperations value = (ValueOperations) receiver;
        int size = ((Number) sizeArg).intValue();
        Intrinsics.checkNotNullParameter(value, "$this$intrinsicSize");
        return value.square(size);
    }
}
