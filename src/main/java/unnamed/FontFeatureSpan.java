/*
 * Text span that applies one font feature settings string to the paint in both the draw pass and
 * the measure pass. Feature settings can change glyph shapes and widths, so setting them in both
 * passes keeps measured widths consistent with the glyphs drawn.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontFeatureSpan extends MetricAffectingSpan {
    public final String fontFeatureSettings;

    public FontFeatureSpan(String settings) {
        this.fontFeatureSettings = settings;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        textPaint.setFontFeatureSettings(fontFeatureSettings);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        textPaint.setFontFeatureSettings(fontFeatureSettings);
    }
}
