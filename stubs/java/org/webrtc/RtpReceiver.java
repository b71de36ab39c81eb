// Stand-in for org.webrtc.RtpReceiver: receives one remote track.
package org.webrtc;

public class RtpReceiver {

    private final String id;
    private final MediaStreamTrack track;

    /**
     * Stores both; no native receiver behind.
     */
    RtpReceiver(String id, MediaStreamTrack track) {
        this.id = id;
        this.track = track;
    }

    public String id() {
        return id;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
