/*
 * Computes a horizontal shift for an ellipsized Layout line whose text overflows the layout box:
 * one function handles left-to-right lines that start before x = 0, the other handles
 * right-to-left lines that end past the width. Each measures the visible text plus the ellipsis
 * glyph, places that block centered or flush, and returns 0 when its case doesn't apply.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Paint;
import android.text.Layout;

public final class EllipsisUtilsKt {
    public static final float getEllipsisOffsetLeft(Layout layout, int i, Paint paint) {
        float abs;
        float width;
        Intrinsics.checkNotNullParameter(layout, "<this>");
        Intrinsics.checkNotNullParameter(paint, "paint");
        float lineLeft = layout.getLineLeft(i);
        if (LayoutExtensionsKt.isLineEllipsized(layout, i) && layout.getParagraphDirection(i) == 1 && lineLeft < 0.0f) {
            // Width of the visible text up to the ellipsis, plus the ellipsis itself
            float primaryHorizontal = (layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + layout.getLineStart(i)) - lineLeft) + paint.measureText("\u2026");
            if (layout.getParagraphAlignment(i) == Layout.Alignment.ALIGN_CENTER) {
                abs = Math.abs(lineLeft);
                width = (layout.getWidth() - primaryHorizontal) / 2;
            } else {
                abs = Math.abs(lineLeft);
                width = layout.getWidth() - primaryHorizontal;
            }
            // Example: lineLeft −20, width 100 and a visible block of 80 give 20 + 10 = 30 when
            // centered, and 20 + 20 = 40 otherwise.
            return abs + width;
        }
        return 0.0f;
    }

    public static final float getEllipsisOffsetRight(Layout layout, int i, Paint paint) {
        Intrinsics.checkNotNullParameter(layout, "<this>");
        Intrinsics.checkNotNullParameter(paint, "paint");
        if (LayoutExtensionsKt.isLineEllipsized(layout, i)) {
            int paragraphDirection = layout.getParagraphDirection(i);
            if (paragraphDirection == -1 && layout.getWidth() < layout.getLineRight(i)) {
                // Width of the visible text from the ellipsis to the line end, plus the ellipsis itself
                float primaryHorizontal = (layout.getLineRight(i) - layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + layout.getLineStart(i))) + paint.measureText("\u2026");
                // Example: width 100, lineRight 120 and a visible block of 80 give −20 − 10 = −30
                // when centered, and −20 − 20 = −40 otherwise; the shift is negative, toward the
                // left.
                if (layout.getParagraphAlignment(i) == Layout.Alignment.ALIGN_CENTER) {
                    return (layout.getWidth() - layout.getLineRight(i)) - ((layout.getWidth() - primaryHorizontal) / 2);
                }
                return (layout.getWidth() - layout.getLineRight(i)) - (layout.getWidth() - primaryHorizontal);
            }
        }
        return 0.0f;
    }
}
