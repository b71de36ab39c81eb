package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.ColorFilter;

/**
 * Wraps a platform ColorFilter and refuses null. Intrinsics.checkNotNullParameter throws a
 * NullPointerException naming "nativeColorFilter".
 */
public final class ComposeColorFilter {
    public final ColorFilter nativeFilter;

    public ComposeColorFilter(ColorFilter colorFilter) {
        Intrinsics.checkNotNullParameter(colorFilter, "nativeColorFilter");
        this.nativeFilter = colorFilter;
    }
}
