/*
 * Null-checks its arguments, then has Paint write the bounds of text from start up to end,
 * exclusive, into rect, measured from the text origin.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Paint;
import android.graphics.Rect;

public final class TextBoundsUtil {
    public static final void measureTextBounds(Paint paint, CharSequence text, int start, int end, Rect rect) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(rect, "rect");
        paint.getTextBounds(text, start, end, rect);
    }
}
