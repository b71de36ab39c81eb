// Stand-in for org.webrtc.VideoTrack: a video track that passes its source's frames to its sinks.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack {

    final VideoSource source;
    private final List<VideoSink> sinks = new CopyOnWriteArrayList<>();
    private final VideoSink relay = frame -> {
        if (enabled()) {
            for (VideoSink sink : sinks) {
                sink.onFrame(frame);
            }
        }
    };

    VideoTrack(String id, VideoSource source) {
        super(id);
        this.source = source;
        if (source != null) {
            source.addSink(relay);
        }
    }

    @Override
    public String kind() {
        return VIDEO_TRACK_KIND;
    }

    /**
     * A null sink is accepted here; WebRTC throws IllegalArgumentException.
     */
    public void addSink(VideoSink sink) {
        if (!sinks.contains(sink)) {
            sinks.add(sink);
        }
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    @Override
    public synchronized void dispose() {
        if (source != null) {
            source.removeSink(relay);
        }
        sinks.clear();
        super.dispose();
    }
}
