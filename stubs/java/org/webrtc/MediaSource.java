// Stand-in for org.webrtc.MediaSource: a source of media with a live/ended state.
package org.webrtc;

public class MediaSource {

    public enum State {
        INITIALIZING,
        LIVE,
        ENDED,
        MUTED
    }

    private State state = State.LIVE;

    public State state() {
        return state;
    }

    public void dispose() {
        state = State.ENDED;
    }
}
