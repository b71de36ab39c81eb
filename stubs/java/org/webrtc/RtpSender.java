// Stand-in for org.webrtc.RtpSender: sends one local track under some stream ids.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class RtpSender {

    private final String id;
    private MediaStreamTrack track;
    private List<String> streams;

    RtpSender(String id, MediaStreamTrack track, List<String> streams) {
        this.id = id;
        this.track = track;
        this.streams = new ArrayList<>(streams);
    }

    public String id() {
        return id;
    }

    public synchronized MediaStreamTrack track() {
        return track;
    }

    /**
     * Always returns true and ignores takeOwnership, while the library can return false and, when
     * it owns the old track, disposes it.
     */
    public synchronized boolean setTrack(MediaStreamTrack track, boolean takeOwnership) {
        this.track = track;
        return true;
    }

    public synchronized List<String> getStreams() {
        return streams;
    }

    public synchronized void setStreams(List<String> streamIds) {
        streams = new ArrayList<>(streamIds);
    }
}
