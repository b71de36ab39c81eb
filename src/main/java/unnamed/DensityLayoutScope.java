/*
 * Exposes a size packed into a long, along with a b41 density and an xt2 layout direction.
 */
package unnamed;

public interface DensityLayoutScope {
    long getPackedSize();

    b41 getDensity();

    xt2 getLayoutDirection();
}
