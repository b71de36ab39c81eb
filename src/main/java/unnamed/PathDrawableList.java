/*
 * Draws a list of segment drawables in order, each with the matrix captured at construction.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.List;

public final class PathDrawableList extends PathBuilder.Drawable2 {
    public final List drawables;
    public final Matrix matrix;

    public PathDrawableList(List list, Matrix matrix2) {
        this.drawables = list;
        this.matrix = matrix2;
    }

    @Override
    public final void draw(Matrix matrix2, ShadowPainter shadowPainter, int i, Canvas canvas) {
        for (PathBuilder.Drawable2 drawable : (List<PathBuilder.Drawable2>) this.drawables) {
            // Each segment gets the stored matrix rather than the one passed to draw.
            drawable.draw(this.matrix, shadowPainter, i, canvas);
        }
    }
}
