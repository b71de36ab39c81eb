/*
 * Collects text layout settings and builds a StaticLayout from them, starting from normal
 * alignment, unlimited lines, no extra spacing and padding on. build normalises the text, width
 * and end index, adjusts single-line text, and sets ellipsis, spacing and hyphenation only when
 * they are configured or apply.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

public final class StaticLayoutBuilder {
    public CharSequence text;
    public final TextPaint paint;
    public final int width;
    public int end;
    public Layout.Alignment alignment;
    public int maxLines;
    public float spacingAdd;
    public float spacingMult;
    public int breakStrategy;
    public boolean includePad;
    public TextUtils.TruncateAt ellipsize;
    public boolean isRtl;

    public static final class LayoutException extends Exception {
    }

    public StaticLayoutBuilder(CharSequence text, TextPaint textPaint, int i) {
        this.text = text;
        this.paint = textPaint;
        this.width = i;
        // end starts at the full text length, so the constructor needs non-null text; build alone
        // replaces a later null with an empty string.
        this.end = text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0.0f;
        this.spacingMult = 1.0f;
        // This value goes to setHyphenationFrequency in build, and only for layouts with more than
        // one line.
        this.breakStrategy = 1;
        this.includePad = true;
        this.ellipsize = null;
    }

    public final StaticLayout build() throws StaticLayoutBuilder.LayoutException {
        if (this.text == null) {
            this.text = "";
        }
        int max = Math.max(0, this.width);
        CharSequence charSequence = this.text;
        int i2 = this.maxLines;
        // Single-line text is shortened to the clamped width using the configured ellipsis
        // position before layout.
        if (i2 == 1) {
            charSequence = TextUtils.ellipsize(charSequence, this.paint, max, this.ellipsize);
        }
        // end is clamped to the possibly shortened text and stored back, so 40 characters
        // ellipsized to 12 give end 12, and a later build keeps using 12.
        this.end = Math.min(charSequence.length(), this.end);
        // Single-line right-to-left text is aligned opposite, and the alignment field keeps that
        // value for later builds.
        if (this.isRtl && this.maxLines == 1) {
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        StaticLayout.Builder obtain = StaticLayout.Builder.obtain(charSequence, 0, this.end, this.paint, max);
        obtain.setAlignment(this.alignment);
        obtain.setIncludePad(this.includePad);
        obtain.setTextDirection(this.isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        TextUtils.TruncateAt truncateAt = this.ellipsize;
        if (truncateAt != null) {
            obtain.setEllipsize(truncateAt);
        }
        obtain.setMaxLines(this.maxLines);
        float f = this.spacingAdd;
        if (f != 0.0f || this.spacingMult != 1.0f) {
            obtain.setLineSpacing(f, this.spacingMult);
        }
        if (this.maxLines > 1) {
            obtain.setHyphenationFrequency(this.breakStrategy);
        }
        return obtain.build();
    }
}
