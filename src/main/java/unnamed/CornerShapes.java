/*
 * Builds rounded shapes whose four corners are equal: a shared default using 50-percent corner
 * sizes, and fixed-radius shapes made on demand.
 */
package unnamed;

public final class CornerShapes {
    public static final RoundedShape defaultShape;

    static {
        CornerSizeSpec halfSize = CornerSizes.percent(50);
        defaultShape = new RoundedShape(halfSize, halfSize, halfSize, halfSize);
    }

    public static final RoundedShape roundedShape(float radius) {
        FixedCornerSize size = new FixedCornerSize(radius);
        return new RoundedShape(size, size, size, size);
    }
}
