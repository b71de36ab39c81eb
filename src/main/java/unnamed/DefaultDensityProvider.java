/*
 * Singleton o30 that always reports the same size, a left-to-right layout direction and a c41
 * built from 1.0f and 1.0f, all fixed once in the static initializer.
 */
package unnamed;

public final class DefaultDensityProvider implements o30 {
    public static final DefaultDensityProvider INSTANCE = new DefaultDensityProvider();
    public static final long size;
    public static final xt2 layoutDirection;
    public static final c41 density;

    static {
        um5.a companion = um5.b;
        size = um5.d;
        layoutDirection = xt2.Ltr;
        density = new c41(1.0f, 1.0f);
    }

    @Override
    public final long d() {
        return size;
    }

    @Override
    public final b41 getDensity() {
        return density;
    }

    @Override
    public final xt2 getLayoutDirection() {
        return layoutDirection;
    }
}
