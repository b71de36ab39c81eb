package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

public final class TextBoundsUtil {
    public static final void measureTextBounds(Paint paint, CharSequence text, int start, int end, Rect rect) {
        nk2.f(paint, "paint");
        nk2.f(text, "text");
        nk2.f(rect, "rect");
        // Writes the bounds of text from start up to end into rect, replacing its previous values.
        paint.getTextBounds(text, start, end, rect);
    }
}
