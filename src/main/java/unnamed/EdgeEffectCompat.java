/*
 * Version bridge for Android EdgeEffect: on API 31 and up it uses the distance-aware getDistance
 * and onPullDistance, and on older releases it falls back to plain onPull with no distance
 * tracking. The Api31Impl methods also catch any Throwable from the platform call and degrade to
 * the older behavior.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {
    public static float getDistance(EdgeEffect edgeEffect) {
        // Below API 31 the stretch distance cannot be read, so it is reported as 0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? Api31Impl.getDistanceApi31(edgeEffect) : 0.0f;
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Api31Impl.onPullDistanceApi31(edgeEffect, f, f2);
        }
        Api21Impl.onPull(edgeEffect, f, f2);
        // The old onPull returns nothing, so the requested delta f is reported as fully consumed.
        return f;
    }

    public static final class Api21Impl {
        public static void onPull(EdgeEffect edgeEffect, float f, float f2) {
            edgeEffect.onPull(f, f2);
        }
    }

    public static final class Api31Impl {
        public static EdgeEffect createEdgeEffect(Context context, AttributeSet attributeSet) {
            try {
                return new EdgeEffect(context, attributeSet);
            } catch (Throwable unused) {
                // Falls back to the context-only constructor if the attribute-set one throws.
                return new EdgeEffect(context);
            }
        }

        public static float getDistanceApi31(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable unused) {
                return 0.0f;
            }
        }

        public static float onPullDistanceApi31(EdgeEffect edgeEffect, float f, float f2) {
            try {
                return edgeEffect.onPullDistance(f, f2);
            } catch (Throwable unused) {
                edgeEffect.onPull(f, f2);
                return 0.0f;
            }
        }
    }
}
