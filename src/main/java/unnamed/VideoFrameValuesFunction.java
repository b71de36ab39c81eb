/*
 * Wraps MirrorableSurface.updateVideoFrameValues as a Kotlin three-argument function reference, so
 * it can be passed where a Matrix, Float, Float callback is expected. Each call copies the frame
 * matrix and size into the receiver's renderer and, unless rendering is paused, posts a
 * DispatchRunnable3 task to the renderer's handler when both a handler and an output surface
 * exist.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.graphics.Matrix;
import android.os.Handler;

public final class VideoFrameValuesFunction extends FunctionReferenceImpl implements Function3 {
    public VideoFrameValuesFunction(Object obj) {
        super(3, obj, MirrorableSurface.class, "updateVideoFrameValues", "updateVideoFrameValues(Landroid/graphics/Matrix;FF)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The generic bridge unboxes both sizes from Number, so any other argument type throws
        // ClassCastException.
        invoke((Matrix) obj, ((Number) obj2).floatValue(), ((Number) obj3).floatValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Matrix matrix, float frameWidth, float frameHeight) {
        VideoFrameRenderer renderer = ((MirrorableSurface) this.receiver).renderer;
        // Matrix.set copies the values, so the caller may reuse its matrix afterwards.
        renderer.frameMatrix.set(matrix);
        renderer.frameWidth = frameWidth;
        renderer.frameHeight = frameHeight;
        if (!renderer.renderingPaused) {
            // Locks are taken in the order lock, then surfaceLock, with each null check made while
            // holding them.
            synchronized (renderer.lock) {
                if (renderer.handler != null) {
                    synchronized (renderer.surfaceLock) {
                        if (renderer.outputSurface != null) {
                            Handler handler = renderer.handler;
                            if (handler != null) {
                                handler.post(new DispatchRunnable3(renderer, 9));
                            }
                        }
                    }
                }
            }
        }
    }
}
