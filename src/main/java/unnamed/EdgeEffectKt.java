/*
 * Creates and drives an EdgeEffect differently by API level. On 31 and above, creation, distance
 * and pull go through Api31Impl. Below 31, creation builds a DensityEdgeEffect and pulls use the
 * older onPull.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffectKt {

    public static final EdgeEffect createEdgeEffect(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 31) {
            return Api31Impl.INSTANCE.create(context, null);
        }
        return new DensityEdgeEffect(context);
    }

    public static final float getDistance(final EdgeEffect edgeEffect) {
        Intrinsics.checkNotNullParameter(edgeEffect, "<this>");
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 31 there is no distance to query, so this always returns 0.
        float distance = 0.0f;
        if (sdkInt >= 31) {
            distance = Api31Impl.INSTANCE.getDistance(edgeEffect);
        }
        return distance;
    }

    public static final float onPull(final EdgeEffect edgeEffect, final float x) {
        Intrinsics.checkNotNullParameter(edgeEffect, "<this>");
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 31) {
            return Api31Impl.INSTANCE.onPullDistance(edgeEffect, x, 0.0f);
        }
        // The older onPull returns nothing, so the requested x is returned unchanged as the pulled
        // amount.
        edgeEffect.onPull(x, 0.0f);
        return x;
    }
}
