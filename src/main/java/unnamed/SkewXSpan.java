/*
 * Slants text in a span by adding a fixed amount to the paint's horizontal skew.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class SkewXSpan extends MetricAffectingSpan {
   public final float skewX;

   public SkewXSpan(float skewX) {
      this.skewX = skewX;
   }

   @Override
   public final void updateDrawState(TextPaint textPaint) {
      Intrinsics.checkNotNullParameter(textPaint, "textPaint");
      // Adds to the existing skew rather than replacing it, so nested spans stack: -0.25 over a
      // paint already at -0.25 gives -0.5.
      float currentSkew = textPaint.getTextSkewX();
      float skew = this.skewX;
      textPaint.setTextSkewX(currentSkew + skew);
   }

   @Override
   public final void updateMeasureState(TextPaint textPaint) {
      Intrinsics.checkNotNullParameter(textPaint, "textPaint");
      // Measuring applies the same change, so the measured width matches the drawn text.
      float currentSkew = textPaint.getTextSkewX();
      float skew = this.skewX;
      textPaint.setTextSkewX(currentSkew + skew);
   }
}
