/*
 * Converts a progress pair into a whole percentage: current divided by total, times 100, then
 * rounded. For example, 1 of 3 gives 33.33, which becomes 33.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PercentCalculator extends Lambda implements Function1 {
    public static final PercentCalculator INSTANCE = new PercentCalculator();
    public PercentCalculator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ProgressInfo progressInfo = (ProgressInfo) obj;
        Intrinsics.checkNotNullParameter(progressInfo, "<name for destructuring parameter 0>");
        // Casting to float before the division keeps the fraction; integer division would give 0
        // whenever current is below total.
        return NumberUtils.roundToInt((float) progressInfo.current / progressInfo.total * 100);
    }
}
