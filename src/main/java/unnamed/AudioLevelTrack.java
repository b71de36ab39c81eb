package unnamed;

/**
 * Takes the audio level that the WebRTC stats of a track report, from 0 (silence) to 1.
 */
public interface AudioLevelTrack {
    void onAudioLevel(float level);

    /** The same level under the name the stats reporter passes it by. */
    default void updateLevel(float level) {
        onAudioLevel(level);
    }
}
