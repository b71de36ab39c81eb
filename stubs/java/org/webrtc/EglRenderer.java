// Stand-in for org.webrtc.EglRenderer: hands frames to one-shot frame listeners as blank bitmaps of the
// frame's size; draws nothing. The static one-letter members are the render-thread tasks that the app's
// merged runnables call.
package org.webrtc;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class EglRenderer implements VideoSink {

    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    public interface ErrorCallback {
        void onGlOutOfMemory();
    }

    private final String name;
    private final List<FrameListener> frameListeners = new ArrayList<>();
    private EglBase eglBase;

    public EglRenderer(String name) {
        this.name = name;
    }

    public void init(EglBase.Context sharedContext, int[] configAttributes) {
        f(this, sharedContext, configAttributes);
    }

    public void release() {
        d(this, new CountDownLatch(1));
    }

    public void addFrameListener(FrameListener listener, float scale) {
        synchronized (frameListeners) {
            frameListeners.add(listener);
        }
    }

    public void removeFrameListener(FrameListener listener) {
        c(this, new CountDownLatch(1), listener);
    }

    @Override
    public void onFrame(VideoFrame frame) {
        if (eglBase == null) {
            return;
        }
        List<FrameListener> listeners;
        synchronized (frameListeners) {
            listeners = new ArrayList<>(frameListeners);
            frameListeners.clear();
        }
        VideoFrame.Buffer buffer = frame.getBuffer();
        for (FrameListener listener : listeners) {
            listener.onFrame(Bitmap.createBitmap(Math.max(1, buffer.getWidth()), Math.max(1, buffer.getHeight()), Bitmap.Config.ARGB_8888));
        }
    }

    @Override
    public String toString() {
        return "EglRenderer(" + name + ")";
    }

    /** Removes a frame listener, then counts the latch down. */
    public static void c(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        synchronized (renderer.frameListeners) {
            renderer.frameListeners.remove(listener);
        }
        latch.countDown();
    }

    /** Releases the renderer's EGL context, then counts the latch down. */
    public static void d(EglRenderer renderer, CountDownLatch latch) {
        if (renderer.eglBase != null) {
            renderer.eglBase.release();
            renderer.eglBase = null;
        }
        synchronized (renderer.frameListeners) {
            renderer.frameListeners.clear();
        }
        latch.countDown();
    }

    /** Creates the renderer's EGL context beside the shared one. */
    public static void f(EglRenderer renderer, EglBase.Context sharedContext, int[] configAttributes) {
        EglBase base = EglBase.create();
        ((EglBase.Plain) base).attachSurface();
        renderer.eglBase = base;
    }
}
