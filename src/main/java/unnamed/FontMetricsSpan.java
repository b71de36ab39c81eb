/*
 * Sizes a replacement span from font metadata and the paint's font metrics. getSize reads the
 * paint's metrics, derives a scale from the paint's line height over the metadata's height, scales
 * the width stored in the metadata table, and copies the paint's vertical metrics to the caller.
 * The scale is kept in a field, where subclasses can read the value from the last sizing.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import androidx.emoji2.text.flatbuffer.MetadataItem;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public abstract class FontMetricsSpan extends ReplacementSpan {
    public final FontMetadata metadata;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Ratio of the paint's line height to the metadata height, recomputed on every getSize call;
     * 1.0 until then.
     */
    public float scale = 1.0f;

    public FontMetricsSpan(final FontMetadata metadata) {
        Intrinsics.checkNotNull(metadata, "metadata cannot be null");
        this.metadata = metadata;
    }

    @Override
    public final int getSize(final Paint paint, @SuppressLint({"UnknownNullness"}) final CharSequence charSequence, final int n, final int n2, final Paint.FontMetricsInt fontMetricsInt) {
        paint.getFontMetricsInt(this.fontMetrics);
        // Line height is descent minus ascent; for example ascent -40 and descent 10 give 50, and
        // with a metadata height of 25 the scale is 2.0.
        this.scale = Math.abs(this.fontMetrics.descent - this.fontMetrics.ascent) * 1.0f / this.metadata.getHeight();
        this.metadata.getHeight();
        // The span's width is read from field 12 of the metadata table (0 when absent) and scaled.
        final MetadataItem item = this.metadata.getMetadataItem();
        final int widthOffset = item.getFieldOffset(12);
        // A stored width of 20 with scale 2.0 gives 40; the product is truncated to an int, then
        // narrowed to a short.
        final short width = (short) (int) ((widthOffset != 0 ? item.buffer.getShort(widthOffset + item.bufferPosition) : (short) 0) * this.scale);
        // A null fontMetricsInt means the caller wants only the width; otherwise the line takes
        // the paint's ascent, descent, top and bottom unchanged.
        if (fontMetricsInt != null) {
            final Paint.FontMetricsInt fontMetrics = this.fontMetrics;
            fontMetricsInt.ascent = fontMetrics.ascent;
            fontMetricsInt.descent = fontMetrics.descent;
            fontMetricsInt.top = fontMetrics.top;
            fontMetricsInt.bottom = fontMetrics.bottom;
        }
        return width;
    }
}
