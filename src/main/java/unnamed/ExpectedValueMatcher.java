/*
 * Single-argument Kotlin function that returns true when its argument equals the captured expected
 * value under the null-safe Intrinsics.areEqual, so null matches null.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ExpectedValueMatcher extends Lambda implements Function1 {
    public final Object expectedValue;

    public ExpectedValueMatcher(Object expectedValue) {
        super(1);
        this.expectedValue = expectedValue;
    }

    @Override
    public final Object invoke(Object value) {
        return Intrinsics.areEqual(value, expectedValue);
    }
}
