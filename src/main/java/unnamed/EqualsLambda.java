/*
 * One-argument predicate that returns whether its input equals the captured value;
 * Intrinsics.areEqual treats two nulls as equal and does not throw on a null input.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EqualsLambda extends Lambda implements Function1 {
    public final Object expected;

    public EqualsLambda(Object obj) {
        super(1);
        this.expected = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(Intrinsics.areEqual(obj, this.expected));
    }
}
