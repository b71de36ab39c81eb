/*
 * Maps color components to a color in the target space. Each of red, green and blue is cubed
 * before the three OklabTransform matrix rows are applied; for example, 0.5 becomes 0.125. Alpha
 * is clamped to 0 to 1 and each result to -2 to 2. A color is then built in Oklab space with its
 * white point and converted to colorSpace.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/** Converts color components through the Oklab transform into a color in the target color space. */
public final class OklabColorMapper extends Lambda implements Function1 {
      /**
       * Target space of every color this mapper returns.
       */
      public final ColorSpace2 colorSpace;

      public OklabColorMapper(ColorSpace2 colorSpace) {
         super(1);
         this.colorSpace = colorSpace;
      }

      @Override
      public final Object invoke(Object arg) {
         ColorComponents components = (ColorComponents)arg;
         Intrinsics.checkNotNullParameter(components, "it");
         double r = (double)components.red;
         float l = (float)Math.pow(r, (double)3.0F);
         float g = (float)Math.pow((double)components.green, (double)3.0F);
         float b = (float)Math.pow((double)components.blue, (double)3.0F);
         float[] matrix = OklabTransform.matrix;
         float x = OklabTransform.transformRow(0, l, g, b, matrix);
         float y = OklabTransform.transformRow(1, l, g, b, matrix);
         float z = OklabTransform.transformRow(2, l, g, b, matrix);
         float alpha = RangeUtils.clamp(components.alpha, 0.0F, 1.0F);
         x = RangeUtils.clamp(x, -2.0F, 2.0F);
         y = RangeUtils.clamp(y, -2.0F, 2.0F);
         z = RangeUtils.clamp(z, -2.0F, 2.0F);
         OklabSpace oklab = OklabSpace.INSTANCE;
         return new Color2(Color2.convertTo(ComposableCache.createColor(x, y, z, alpha, OklabSpace.WHITE_POINT), this.colorSpace));
      }
   }
