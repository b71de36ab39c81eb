/*
 * Contract for tree nodes that can report their bounds under a matrix into a RectF and draw onto a
 * canvas with a matrix and an int argument.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface PathDrawable extends TreeNode {
    void computeBounds(RectF rectF, Matrix matrix, boolean z);

    void draw(Canvas canvas, Matrix matrix, int i);
}
