/*
 * Holds public mutable float bounds minX, minY, maxX, maxY plus pivotX/pivotY.
 */
package unnamed;

public final class Bounds2D extends ShapeBase implements Cloneable {

    public float minX;
    public float minY;
    public float maxX;
    public float maxY;
    public float pivotX;
    public float pivotY;
}
