package unnamed;

/**
 * Receives state changes and setup completion, each with its own argument type.
 */
public interface PlaybackStateListener {

    void onStateChange(bh3 state);

    void onSetupComplete(rc7.a event);
}
