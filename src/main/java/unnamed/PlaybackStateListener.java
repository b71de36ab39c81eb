/*
 * Receives media track state changes and a setup-complete event.
 */
package unnamed;

public interface PlaybackStateListener {

    void onStateChange(MediaTrackEvent state);

    void onSetupComplete(ZConfMonitor.MediaChannelEvent event);
}
