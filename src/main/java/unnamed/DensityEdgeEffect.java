/*
 * EdgeEffect that records a display density from the context when it is built, and that sets
 * pullDistance to zero on every absorb, pull and release before handing the event to the platform
 * effect.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.EdgeEffect;

public final class DensityEdgeEffect extends EdgeEffect {
    public final float density;
    public float pullDistance;

    public DensityEdgeEffect(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Multiplying by 1 keeps the density unchanged.
        this.density = ((DensityImpl) LifecycleOwnerKt.get(context)).getDensity() * 1;
    }

    public final void onAbsorb(int i) {
        this.pullDistance = 0.0f;
        super.onAbsorb(i);
    }

    public final void onPull(float f) {
        this.pullDistance = 0.0f;
        super.onPull(f);
    }

    public final void onRelease() {
        this.pullDistance = 0.0f;
        super.onRelease();
    }

    public final void onPull(float f, float f2) {
        this.pullDistance = 0.0f;
        super.onPull(f, f2);
    }
}
