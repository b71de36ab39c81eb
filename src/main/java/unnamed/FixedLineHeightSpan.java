/*
 * Line-height span that stretches or shrinks a line's font metrics to a fixed height, scaling the
 * descent in proportion.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(final float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public final void chooseHeight(final CharSequence charSequence, final int start, final int end, final int spanstartv, final int v, final Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(fontMetricsInt, "fontMetricsInt");
        final int fontHeight = TextMetrics.fontHeight(fontMetricsInt);
        // A non-positive font height would make the scale meaningless or divide by zero, so the
        // metrics are left unchanged.
        if (fontHeight <= 0) {
            return;
        }
        final int targetHeight = (int)(float)Math.ceil(this.lineHeight);
        // Scale the descent so that descent - ascent equals the target height
        fontMetricsInt.descent = (int)Math.ceil((double)fontMetricsInt.descent * (targetHeight * 1.0f / fontHeight));
        // For example, fontHeight 20, descent 4 and lineHeight 20.4 give a target of 21, a descent
        // of ceil(4.2) = 5 and an ascent of -16.
        fontMetricsInt.ascent = fontMetricsInt.descent - targetHeight;
    }
}
