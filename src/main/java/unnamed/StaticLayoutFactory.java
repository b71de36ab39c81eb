/*
 * Builds android StaticLayout objects by bundling every layout option into one StaticLayoutParams
 * and handing it to the shared cu5 instance held in b.
 */
package unnamed;
import androidx.compose.ui.text.android.StaticLayoutParams;
import kotlin.jvm.internal.Intrinsics;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public final class StaticLayoutFactory {

    public static final StaticLayoutFactory INSTANCE = new StaticLayoutFactory();

    public static final cu5 b = new cu5();

    public final StaticLayout a(CharSequence text, int textStart, int textEnd, TextPaint paint, int width, TextDirectionHeuristic textDir, Layout.Alignment alignment, int maxLines, TextUtils.TruncateAt ellipsize, int ellipsisWidth, float lineSpacingMulti, float lineSpacingExtra, int breakStrategy, boolean includeAd, boolean useLineSpacingFromFontMetrics, int indentsSize, int hyphenationFrequency, int leftIndents, int rightIndents, int[] startPadding, int[] endPadding) {
        // Only text, paint, textDir and alignment are null-checked here. ellipsize and both
        // padding arrays pass through unchecked, and no int range or array size is validated
        // before the params are built.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(textDir, "textDir");
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        return b.a(new StaticLayoutParams(text, textStart, textEnd, paint, width, textDir, alignment, maxLines, ellipsize, ellipsisWidth, lineSpacingMulti, lineSpacingExtra, breakStrategy, includeAd, useLineSpacingFromFontMetrics, indentsSize, hyphenationFrequency, leftIndents, rightIndents, startPadding, endPadding));
    }
}
