/*
 * Builds a corner as a 90-degree arc starting at 180 degrees, inside a square whose side is twice
 * the interpolated radius.
 */
package unnamed;

public final class ArcPathDrawer extends CornerShape {
    @Override
    public final void getCornerPath(PathBuilder pathBuilder, float interpolation, float radius) {
        pathBuilder.reset(radius * interpolation, 180.0f, 90.0f);
        float size = (radius * 2.0f) * interpolation;
        pathBuilder.addArc(0.0f, 0.0f, size, size, 180.0f, 90.0f);
    }
}
