// Stand-in for org.webrtc.EglBase (the media engine's EGL context): a plain holder of a surface flag, no GL.
package org.webrtc;

public interface EglBase {

    interface Context {
        long getNativeEglContext();
    }

    Context getEglBaseContext();

    boolean hasSurface();

    void detachCurrent();

    void releaseSurface();

    void release();

    static EglBase create() {
        return new Plain();
    }

    /** The only implementation: keeps whether a surface is attached, and nothing else. */
    final class Plain implements EglBase, Context {
        private boolean surface;
        private boolean released;

        @Override
        public long getNativeEglContext() {
            return released ? 0 : System.identityHashCode(this);
        }

        @Override
        public Context getEglBaseContext() {
            return this;
        }

        @Override
        public synchronized boolean hasSurface() {
            return surface;
        }

        /** A renderer's surface was created for this context. */
        synchronized void attachSurface() {
            surface = !released;
        }

        @Override
        public void detachCurrent() {
        }

        @Override
        public synchronized void releaseSurface() {
            surface = false;
        }

        @Override
        public synchronized void release() {
            surface = false;
            released = true;
        }
    }
}
