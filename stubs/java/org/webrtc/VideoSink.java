// Stand-in for org.webrtc.VideoSink: whatever takes video frames.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
