// Stand-in for org.webrtc.MediaStreamTrack: a track with an id, a kind and an enabled flag.
package org.webrtc;

public abstract class MediaStreamTrack {

    public static final String AUDIO_TRACK_KIND = "audio";
    public static final String VIDEO_TRACK_KIND = "video";

    public enum State {
        LIVE,
        ENDED
    }

    public enum MediaType {
        MEDIA_TYPE_AUDIO,
        MEDIA_TYPE_VIDEO
    }

    private final String id;
    private boolean enabled = true;
    private State state = State.LIVE;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public abstract String kind();

    public synchronized boolean enabled() {
        return enabled;
    }

    public synchronized boolean setEnabled(boolean enable) {
        // Returns false after dispose here; the real class throws IllegalStateException for calls
        // like this once disposed.
        if (state == State.ENDED) {
            return false;
        }
        enabled = enable;
        return true;
    }

    public synchronized State state() {
        return state;
    }

    public synchronized void dispose() {
        state = State.ENDED;
    }

    MediaType mediaType() {
        return AUDIO_TRACK_KIND.equals(kind()) ? MediaType.MEDIA_TYPE_AUDIO : MediaType.MEDIA_TYPE_VIDEO;
    }

    @Override
    public String toString() {
        return kind() + "Track(" + id + ")";
    }
}
