/*
 * Shared stateless two-argument lambda that takes a ValueOperations receiver and an int, rejects a
 * null receiver, and returns the receiver's square result for that int.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntrinsicSizeFunction6 extends Lambda implements Function2 {
    public static final IntrinsicSizeFunction6 INSTANCE = new IntrinsicSizeFunction6();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValueOperations receiver = (ValueOperations) obj;
        int px = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(receiver, "$this$intrinsicSize");
        return receiver.square(px);
    }

    public IntrinsicSizeFunction6() {
        super(2);
    }
}
