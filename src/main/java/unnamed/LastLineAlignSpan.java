/*
 * A leading-margin span that adds no indent. For the last line of a layout, when that line is
 * ellipsized, it shifts the canvas sideways by the combined left and right ellipsis offsets.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class LastLineAlignSpan implements LeadingMarginSpan {
    @Override
    public int getLeadingMargin(boolean first) {
        // Returns zero for every line, so the span never reserves margin space.
        return 0;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Nothing happens without a layout and paint, because the line lookup and offset measuring
        // need both.
        if (layout != null && paint != null) {
            int lineForOffset = layout.getLineForOffset(start);
            // Only the final line counts, and only if it is ellipsized.
            if (lineForOffset == layout.getLineCount() - 1 && LayoutUtils.isLineEllipsized(layout, lineForOffset)) {
                float left = EllipsisUtilsKt.getEllipsisOffsetLeft(layout, lineForOffset, paint);
                float offset = EllipsisUtilsKt.getEllipsisOffsetRight(layout, lineForOffset, paint) + left;
                // The canvas is translated only for a non-zero total offset. Example: offsets 4
                // and 6 shift drawing 10 pixels.
                if (offset != 0.0f) {
                    Intrinsics.checkNotNull(canvas);
                    canvas.translate(offset, 0.0f);
                }
            }
        }
    }
}
