/*
 * Formats str with the first i entries of objArr. copyOf pads with nulls when i exceeds the
 * length, and the null check names str2 as the expression.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class StringFormatKt {
    public static String format(Object[] objArr, int i, String str, String str2) {
        String format = String.format(str, Arrays.copyOf(objArr, i));
        Intrinsics.checkNotNullExpressionValue(format, str2);
        return format;
    }
}
