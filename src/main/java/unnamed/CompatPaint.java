/*
 * Paint subclass whose setAlpha also works below API 30 by rewriting the top byte of the color.
 * Its extra constructors set a PorterDuff transfer mode, and its setTextLocales does nothing.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class CompatPaint extends Paint {
    @Override
    public void setAlpha(int alpha) {
        // Below API 30 the clamped alpha is written into bits 24 to 31 of the current color: if
        // clampAlpha returns 0x80 and the color is 0xFF112233, the new color is 0x80112233.
        if (Build.VERSION.SDK_INT < 30) {
            int oldColor = getColor();
            int newColor = (ColorUtils.clampAlpha(alpha) << 24) | (oldColor & 0x00ffffff);
            setColor(newColor);
        } else {
            super.setAlpha(ColorUtils.clampAlpha(alpha));
        }
    }

    public CompatPaint() { }

    public CompatPaint(int flags) { super(flags); }

    public CompatPaint(PorterDuff.Mode diff) {
        this();
        setXfermode(new PorterDuffXfermode(diff));
    }

    public CompatPaint(int flags, PorterDuff.Mode diff) {
        super(flags);
        setXfermode(new PorterDuffXfermode(diff));
    }

    /** Text locales are intentionally ignored. */
    @Override public void setTextLocales(LocaleList l) {
    }
}
