// Stand-in for org.webrtc.VideoSource: a local video source whose capturer observer passes captured
// frames to the sinks of the tracks made from it.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSource extends MediaSource {

    private final boolean screencast;
    private final List<VideoSink> sinks = new CopyOnWriteArrayList<>();
    private boolean capturing;
    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            capturing = success;
        }

        @Override
        public void onCapturerStopped() {
            capturing = false;
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            b(VideoSource.this, frame);
        }
    };

    VideoSource(boolean screencast) {
        this.screencast = screencast;
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    boolean isScreencast() {
        return screencast;
    }

    void addSink(VideoSink sink) {
        sinks.add(sink);
    }

    void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    /** Delivers one captured frame to the sinks. */
    public static void b(VideoSource source, VideoFrame frame) {
        if (!source.capturing) {
            return;
        }
        for (VideoSink sink : source.sinks) {
            sink.onFrame(frame);
        }
    }
}
