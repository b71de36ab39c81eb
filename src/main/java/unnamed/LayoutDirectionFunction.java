/*
 * Shared two-argument function that maps an integer size and a StreamPosition to an offset. The
 * offset is 0 when the position is Ltr and the size itself for any other value.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutDirectionFunction extends Lambda implements Function2 {
    public static final LayoutDirectionFunction instance = new LayoutDirectionFunction();

    public LayoutDirectionFunction() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        StreamPosition streamPosition = (StreamPosition) obj2;
        Intrinsics.checkNotNullParameter(streamPosition, "layoutDirection");
        int spacing = DefaultSpacing.value;
        // The factor is 1 + (-1) = 0 for Ltr and 1 + 1 = 2 otherwise. With a size of 7 this gives
        // 0, or 2 × 3.5 = 7.0 rounded to 7.
        return Integer.valueOf(MathUtils.roundToInt((1 + (streamPosition != StreamPosition.Ltr ? -1.0f * -1 : -1.0f)) * ((intValue + 0) / 2.0f)));
    }
}
