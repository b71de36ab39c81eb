/*
 * Shared interpolator instances used by the animations, plus two interpolation helpers.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class Interpolators {
    
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    
    public static final FastOutSlowInCurve fastOutSlowInInterpolator = new FastOutSlowInCurve();
    
    public static final LinearOutSlowInCurve linearOutSlowInInterpolator = new LinearOutSlowInCurve();
    
    public static final FastOutLinearInCurve fastOutLinearInInterpolator = new FastOutLinearInCurve();
    
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    
    public static float lerpClamped(float f, float f2, float f3, float f4, float f5) {
        // Returns f when f5 is below f3 and f2 when it is above f4. Inside that range, the
        // fraction (f5 - f3) / (f4 - f3) is passed to MathHelper.lerp.
        return (f5 < f3) ? f : f5 > f4 ? f2 : MathHelper.lerp(f2, f, (f5 - f3) / (f4 - f3), f);
    }
    
    public static int lerpRounded(int i, int i2, float f) {
        // Example: i=10, i2=20 and f=0.25 gives round(2.5) = 3, plus 10, which is 13.
        return Math.round(f * (i2 - i)) + i;
    }
}
