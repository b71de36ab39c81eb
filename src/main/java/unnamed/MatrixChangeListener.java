/*
 * Listens to a transform engine and forwards each matrix change to its handler. Attaching does
 * nothing beyond the null check, and neither the engine nor the matrix is passed on.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Matrix;

public final class MatrixChangeListener implements TransformEngine.Listener {
    public final MatrixChangeHandler owner;

    @Override
    public final void onEngineAttached(TransformEngine engine) {
        Intrinsics.checkNotNullParameter(engine, "engine");
    }

    @Override
    public final void onMatrixChanged(TransformEngine engine, Matrix matrix) {
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        this.owner.handleMatrixChange();
    }

    public MatrixChangeListener(MatrixChangeHandler handler) {
        this.owner = handler;
    }
}
