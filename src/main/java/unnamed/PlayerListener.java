/*
 * Callbacks through which a player reports pause, release, seek and stop events.
 */
package unnamed;

public interface PlayerListener extends ListenerBase {
    void onPause();

    void onRelease();

    void onSeek(PlayerEvent event, EventStage stage, long j);

    void onStop();
}
