// Stand-in for org.webrtc.SurfaceTextureHelper: the capture side's texture holder; keeps its size and
// whether it is disposed, no GL. The static one-letter members are its thread tasks that the app's merged
// runnables call.
package org.webrtc;

public class SurfaceTextureHelper {

    private final String threadName;
    private final EglBase.Context sharedContext;
    private int frameRotation;
    private boolean disposed;

    private SurfaceTextureHelper(String threadName, EglBase.Context sharedContext) {
        this.threadName = threadName;
        this.sharedContext = sharedContext;
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName, sharedContext);
    }

    public void dispose() {
        b(this);
    }

    /** Releases the helper. */
    public static void b(SurfaceTextureHelper helper) {
        synchronized (helper) {
            helper.disposed = true;
        }
    }

    /** Sets the rotation of the frames that follow. */
    public static void e(SurfaceTextureHelper helper, int rotation) {
        synchronized (helper) {
            helper.frameRotation = rotation;
        }
    }

    @Override
    public String toString() {
        return "SurfaceTextureHelper(" + threadName + ")";
    }
}
