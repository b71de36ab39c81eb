/*
 * Adapts a Density and a LayoutDirection into a MeasureScope. Each density method shown here
 * forwards unchanged to the wrapped density, and the layout direction is returned as stored.
 * layout hands off to MeasureScopeDefaults.layout with this object as the scope.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class MeasureScopeDensity implements MeasureScope, Density {
    public final Density density;
    public final LayoutDirection layoutDirection;

    /**
     * Both arguments are checked for null before assignment, so a null fails here rather than at a
     * later forwarded call. The fields are final, so one instance keeps the same density and
     * direction for its whole life.
     */
    public MeasureScopeDensity(Density density, LayoutDirection layoutDirection)
    {
        Intrinsics.checkNotNullParameter(density, "density");
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        this.layoutDirection = layoutDirection;
        this.density = density;
    }

    @Override
    public final float getDensity()
    {
        return density.getDensity();
    }

    @Override
    public final LayoutDirection getLayoutDirection()
    {
        return layoutDirection;
    }

    @Override
    public final MeasureResult layout(int i, int i2, Map map, Function1 function1)
    {
        // Passing this lets the shared layout helper see the same density and layout direction as
        // this scope.
        return MeasureScopeDefaults.layout(this, i, i2, map, function1);
    }

    @Override
    public final float Y(int i)
    {
        // This method and the ones after it forward straight to the wrapped density, so their
        // results match what that object returns.
        return density.Y(i);
    }

    @Override
    public final long C0(long j)
    {
        return density.C0(j);
    }

    @Override
    public final long H(long j)
    {
        return density.H(j);
    }

    @Override
    public final float getFontScale()
    {
        return density.getFontScale();
    }

    @Override
    public final int u0(float f)
    {
        return density.u0(f);
    }

    @Override
    public final float a0(float f)
    {
        return density.a0(f);
    }

    @Override
    public final long V(float f)
    {
        return density.V(f);
    }

    @Override
    public final float j0(float f)
    {
        return density.j0(f);
    }

    @Override
    public final float E0(long j)
    {
        return density.E0(j);
    }

    @Override
    public final int p0(long j)
    {
        return density.p0(j);
    }
}
