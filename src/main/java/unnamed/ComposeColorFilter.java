package unnamed;

import android.graphics.ColorFilter;

public final class ComposeColorFilter {
    public final ColorFilter nativeFilter;

    /**
     * Keeps the given platform ColorFilter unchanged in nativeFilter.
     */
    public ComposeColorFilter(ColorFilter colorFilter) {
        nk2.f(colorFilter, "nativeColorFilter");
        this.nativeFilter = colorFilter;
    }
}
