// Stand-in for org.webrtc.VideoFileRenderer: a sink that counts the frames it is given until released;
// writes no file. The static one-letter members are its worker tasks that the app's merged runnables call.
package org.webrtc;

import java.util.concurrent.CountDownLatch;

public class VideoFileRenderer implements VideoSink {

    private int framesWritten;
    private boolean released;

    @Override
    public void onFrame(VideoFrame frame) {
        frame.retain();
        d(this, (VideoFrame.I420Buffer) frame.getBuffer(), frame);
    }

    public void release() {
        c(this, new CountDownLatch(1));
    }

    /** Closes the renderer; later frames are dropped. */
    public static void a(VideoFileRenderer renderer) {
        synchronized (renderer) {
            renderer.released = true;
        }
    }

    /** Closes the renderer, then counts the latch down. */
    public static void c(VideoFileRenderer renderer, CountDownLatch latch) {
        a(renderer);
        latch.countDown();
    }

    /** Takes one frame's buffer and lets it go. */
    public static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        synchronized (renderer) {
            if (!renderer.released) {
                renderer.framesWritten++;
            }
        }
        buffer.release();
    }

    @Override
    public String toString() {
        return "VideoFileRenderer(frames=" + framesWritten + ")";
    }
}
