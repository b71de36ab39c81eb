package unnamed;

/**
 * Takes what the WebRTC stats reports of a connection give: the sender's audio level, the
 * receiver's level read from a report, a reset of the value and the end of the reports.
 */
public interface StatsCollector {
    void setAudioLevel(float level);

    void onAudioLevelRead(float level);

    void setValue(float value);

    void stop();

    interface Factory {
        StatsCollector create();
    }
}
