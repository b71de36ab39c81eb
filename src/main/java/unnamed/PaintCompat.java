/*
 * Holds a zero constant and a helper that asks a Paint whether its font can draw the given string
 * as one glyph.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintCompat {
    public static final int ZERO;

    static {
        ZERO = 0;
        new ThreadLocal<>();
    }

    public static final class GlyphSupport {
        public static boolean hasGlyph(Paint $this$hasGlyph, String string) {
            return $this$hasGlyph.hasGlyph(string);
        }
    }
}
