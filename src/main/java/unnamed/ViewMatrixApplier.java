package unnamed;

import android.view.View;

/**
 * Applies a transform, given as a float array, to the view.
 */
public interface ViewMatrixApplier {
    void applyTransform(View view, float[] fArr);
}
