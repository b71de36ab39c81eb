/*
 * DrawContext whose drawing, clipping, transform, layer and save/restore operations throw
 * UnsupportedOperationException, so any use of it as a canvas fails at the first call. Two
 * overloads do not throw directly. clipRect with a Rect2 forwards to the float overload, which
 * throws. drawRect with a Rect2 hands this object, the rect and the paint to
 * PaintUtilsKt.drawRect, so its outcome depends on that helper.
 */
package unnamed;
import androidx.compose.ui.graphics.drawscope.DrawContext;

public final class UnsupportedCanvas implements DrawContext {
   @Override
   public final void clipPath(Path2 path, int clipOp) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void translate(float dx, float dy) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void drawLine(long start, long end, PaintDelegate paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintDelegate paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void drawPath(Path2 path, PaintDelegate paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void scale(float sx, float sy) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void save() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintDelegate paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void restore() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clipRect(Rect2 rect, int clipOp) {
      // The float overload throws UnsupportedOperationException, so the statement after this call
      // is never reached.
      this.clipRect(rect.left, rect.top, rect.right, rect.bottom, clipOp);
      throw null;
   }

   @Override
   public final void drawImageRect(Sizeable image, long srcOffset, long srcSize, long dstOffset, long dstSize, PaintDelegate paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void concat(float[] matrix) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void saveLayer(Rect2 bounds, PaintDelegate paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void enableZ() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void disableZ() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void drawImage(Sizeable image, long topLeft, PaintDelegate paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void drawCircle(long center, float radius, PaintDelegate paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void drawRect(float left, float top, float right, float bottom, PaintDelegate paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void reset() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void drawRect(Rect2 rect, PaintDelegate paint) {
      // Only this overload avoids throwing here; it passes this canvas back into the helper along
      // with the rect and paint.
      PaintUtilsKt.drawRect(this, rect, paint);
   }
}
