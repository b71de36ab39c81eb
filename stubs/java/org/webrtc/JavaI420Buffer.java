// Stand-in for org.webrtc.JavaI420Buffer: a reference-counted I420 buffer held in a direct ByteBuffer.
package org.webrtc;

import java.nio.ByteBuffer;

public class JavaI420Buffer implements VideoFrame.I420Buffer {

    private final int width;
    private final int height;
    private final ByteBuffer data;
    private int refCount = 1;

    private JavaI420Buffer(int width, int height, ByteBuffer data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }

    public static JavaI420Buffer allocate(int width, int height) {
        int chroma = ((width + 1) / 2) * ((height + 1) / 2);
        return new JavaI420Buffer(width, height, ByteBuffer.allocateDirect(width * height + 2 * chroma));
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public synchronized void retain() {
        refCount++;
    }

    @Override
    public void release() {
        boolean free;
        synchronized (this) {
            // The real class throws IllegalStateException once the count would drop below zero;
            // here it just goes negative.
            free = --refCount == 0;
        }
        if (free) {
            a(data);
        }
    }

    /** Frees the buffer's memory once nothing holds it. */
    public static void a(ByteBuffer data) {
        data.clear();
        data.limit(0);
    }
}
