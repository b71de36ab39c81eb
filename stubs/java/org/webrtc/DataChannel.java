// Stand-in for org.webrtc.DataChannel: a channel the remote side opened; carries no data here.
package org.webrtc;

public class DataChannel {

    private final String label;

    DataChannel(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }
}
