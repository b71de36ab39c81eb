/*
 * Playback contract: start, pause, stop, reset, seek and delay setting.
 */
package unnamed;

public interface PlaybackControl {
    void start();

    void seekTo(long position);

    void pause();

    void stop();

    void reset();

    void setDelay(long delay);
}
