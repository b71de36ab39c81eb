// Stand-in for org.webrtc.AudioTrack: an audio track with a playback volume; carries no sound.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {

    private double volume = 1.0;

    AudioTrack(String id) {
        super(id);
    }

    @Override
    public String kind() {
        return AUDIO_TRACK_KIND;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
