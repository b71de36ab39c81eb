package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * This class can be used to shift the baseline by a given factor.
 * The factor relates to the text's ascent.
 */
public final class BaselineShiftSpan extends MetricAffectingSpan {
    public final float shiftFactor;

    public BaselineShiftSpan(float shiftFactor) {
        this.shiftFactor = shiftFactor;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        // ascent is negative, so a positive factor shifts the text up; ascent -20 with factor 0.5
        // adds -10. Drawing and measuring apply the same shift.
        textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * shiftFactor);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * shiftFactor);
    }
}
