/*
 * Oklab color space, converting between CIE XYZ and Lab. The conversion goes XYZ, then a linear
 * matrix into LMS, then a per-channel cube root, then a second matrix into Lab. toXyz undoes each
 * step in reverse order, using the inverse matrices built once in the static block. Both methods
 * change the given array in place and return that same array.
 */
package unnamed;
import androidx.transition.MatrixUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OklabColorSpace extends ColorSpace2 {
   public static final float[] xyzToLms;
   public static final float[] lmsToLab;
   public static final float[] labToLms;
   public static final float[] lmsToXyz;

   @Override
   public final float[] fromXyz(float[] v) {
      Intrinsics.checkNotNullParameter(v, "v");
      MatrixUtils.multiplyInPlace(xyzToLms, v);
      // The sign is split off before the cube root, because Math.pow of a negative base with a
      // fractional exponent returns NaN. For example, -8 becomes -1 × 2 = -2.
      float signum = Math.signum(v[0]);
      double magnitude = Math.abs(v[0]);
      double exponent = 0.33333334F;
      v[0] = signum * (float)Math.pow(magnitude, exponent);
      v[1] = Math.signum(v[1]) * (float)Math.pow(Math.abs(v[1]), exponent);
      v[2] = Math.signum(v[2]) * (float)Math.pow(Math.abs(v[2]), exponent);
      MatrixUtils.multiplyInPlace(lmsToLab, v);
      return v;
   }

   @Override
   public final float[] toXyz(float[] v) {
      // Inputs are clamped to the ranges given by getMinValue and getMaxValue: L to [0, 1], and a
      // and b to [-0.5, 0.5].
      v[0] = MathUtils.clamp(v[0], 0.0F, 1.0F);
      v[1] = MathUtils.clamp(v[1], -0.5F, 0.5F);
      v[2] = MathUtils.clamp(v[2], -0.5F, 0.5F);
      MatrixUtils.multiplyInPlace(labToLms, v);
      // Cubing reverses the cube root used in fromXyz.
      v[0] = v[0] * v[0] * v[0];
      v[1] = v[1] * v[1] * v[1];
      v[2] = v[2] * v[2] * v[2];
      MatrixUtils.multiplyInPlace(lmsToXyz, v);
      return v;
   }

   @Override
   public final float getMinValue(int component) {
      // Component 0 (L) starts at 0. The other two components start at -0.5.
      return component == 0 ? 0.0F : -0.5F;
   }

   @Override
   public final float getMaxValue(int component) {
      return component == 0 ? 1.0F : 0.5F;
   }

   static {
      float[] matrix = new float[]{0.818933F, 0.032984544F, 0.0482003F, 0.36186674F, 0.9293119F, 0.26436627F, -0.12885971F, 0.03614564F, 0.6338517F};
      // The forward matrix includes a chromatic adaptation between the two given white points,
      // applied after the base LMS matrix.
      xyzToLms = MatrixUtils.multiply(matrix, MatrixUtils.chromaticAdaptation(Illuminant.DEFAULT.transform, new float[]{0.964212F, 1.0F, 0.8251883F}, new float[]{0.95042855F, 1.0F, 1.0889004F}));
      lmsToLab = new float[]{0.21045426F, 1.9779985F, 0.025904037F, 0.7936178F, -2.4285922F, 0.78277177F, -0.004072047F, 0.4505937F, -0.80867577F};
      // The reverse matrices are exact inverses of the forward ones, so a value converted with
      // fromXyz and then toXyz returns to its start, apart from clamping and float error.
      lmsToXyz = MatrixUtils.invert(xyzToLms);
      labToLms = MatrixUtils.invert(lmsToLab);
   }

   public OklabColorSpace() {
      super("Oklab", ColorSpaces.LAB_ID, 17);
   }
}
