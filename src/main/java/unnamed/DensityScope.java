/*
 * A Density whose density, font scale, size and layout direction are all read from a replaceable
 * delegate, so every conversion uses whichever delegate is current. Y, a0 and j0 divide or
 * multiply by getDensity() directly, p0 builds on E0, and the other conversions pass this instance
 * to a41. drawWith wraps the given draw function in a new ga1, stores it in lastDrawScope and
 * returns it.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;

public final class DensityScope implements Density {
    /**
     * Starts as mf1.o; reassigning it changes what getDensity, getFontScale, getSize and
     * getLayoutDirection return from then on.
     */
    public o30 densityDelegate = mf1.o;
    public ga1 lastDrawScope;

    @Override
    public long C0(long j) {
        return a41.d(this, j);
    }

    @Override
    public long H(long j) {
        return a41.b(this, j);
    }

    @Override
    public long V(float f) {
        return a41.e(this, f);
    }

    @Override
    public float Y(int i) {
        // Example: with density 2.0, Y(10) returns 5.0.
        return ((float) i) / getDensity();
    }

    @Override
    public float a0(float f) {
        return f / getDensity();
    }

    @Override
    public float E0(long j) {
        return a41.c(this, j);
    }

    public ga1 drawWith(Function1<? super vq0, Unit> function1) {
        ga1 drawResult = new ga1(function1);
        this.lastDrawScope = drawResult;
        return drawResult;
    }

    @Override
    public float getFontScale() {
        return this.densityDelegate.getDensity().getFontScale();
    }

    public long getSize() {
        return this.densityDelegate.d();
    }

    @Override
    public float getDensity() {
        return this.densityDelegate.getDensity().getDensity();
    }

    public LayoutDirection getLayoutDirection() {
        return this.densityDelegate.getLayoutDirection();
    }

    @Override
    public float j0(float f) {
        // Example: with density 3.0, j0(4) returns 12.0.
        return getDensity() * f;
    }

    @Override
    public int p0(long j) {
        // Converts through E0 first, then passes that float to sq0.g to get the int.
        return sq0.g(E0(j));
    }

    @Override
    public int u0(float f) {
        return a41.a(this, f);
    }
}
