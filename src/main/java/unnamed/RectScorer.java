/*
 * Assigns a float score to a rectangle.
 */
package unnamed;

import android.graphics.RectF;

public interface RectScorer {
    float score(RectF rectF);
}
