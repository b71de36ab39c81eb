/*
 * Shadow offset helpers. When the flag is set, they add (1 − cos 45°) ≈ 0.293 of the second value
 * to the base. The scaled variant first multiplies the base by 1.5.
 */
package unnamed;

public final class ShadowMath {
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));

    public static float computeOffset(float f, float f2, boolean z) {
        return z ? (float) (((double) f) + ((1.0d - COS_45) * ((double) f2))) : f;
    }

    public static float computeScaledOffset(float f, float f2, boolean z) {
        float f3 = f * 1.5f;
        if (z) {
            return (float) (((double) f3) + ((1.0d - COS_45) * ((double) f2)));
        }
        return f3;
    }
}
