/*
 * Helpers for single-line "boring" text layout: getBoringMetrics measures text or returns null,
 * and createBoringLayout builds a BoringLayout from non-null metrics, such as those that
 * getBoringMetrics returned.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public final class BoringLayoutUtils {
    public static final BoringLayout.Metrics getBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(textDir, "textDir");

        // Text that the direction heuristic judges right-to-left over its whole range is never
        // treated as boring; for other text, isBoring itself returns null when the text is not
        // boring.
        if (!textDir.isRtl(text, 0, text.length())) {
            return BoringLayout.isBoring(text, paint, null);
        }
        return null;
    }

    public static final BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        // ellipsize is not null-checked, so callers may pass null for it.
        Intrinsics.checkNotNullParameter(metrics, "metrics");
        return new BoringLayout(text, paint, width, alignment, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth);
    }
}
