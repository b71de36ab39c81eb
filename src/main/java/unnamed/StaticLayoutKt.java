/*
 * Null-checks the builder, then forwards the flag to
 * StaticLayout.Builder.setUseLineSpacingFromFallbacks, which exists only on Android API 28 and
 * later.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.text.StaticLayout;

public final class StaticLayoutKt {
    public static final void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useLineSpacingFromFallbacks) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.setUseLineSpacingFromFallbacks(useLineSpacingFromFallbacks);
    }
}
