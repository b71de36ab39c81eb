/*
 * Two-argument function that turns a packed size and a layout direction into a horizontal offset,
 * placing zero-width content within the given width by the captured alignment.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutOffsetFunction extends Lambda implements Function2 {

   @Override
   public final Object invoke(Object size, Object direction) {
      int offset;
      long packedValue = ((TimeValue) size).packedValue;
      StreamPosition layoutDirection = (StreamPosition) direction;
      Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
      // The width is held in the upper 32 bits of the packed value.
      offset = this.alignment.align(0, (int) (packedValue >> 32), layoutDirection);
      // Only the x coordinate comes from the alignment; y is always 0 in the packed offset.
      return new IntOffset(IntOffsets.pack(offset, 0));
   }

   public final Alignment.Horizontal alignment;

   public LayoutOffsetFunction(Alignment.Horizontal horizontal) {
      super(2);
      this.alignment = horizontal;
   }
}
