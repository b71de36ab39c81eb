/*
 * Pairs a change queue with a listener map from change keys to toggle values.
 */
package unnamed;

public final class ChangeTracker {

    public final ChangeQueue queue = new ChangeQueue();

    public final ListenerMap<ChangeKey, ToggleValue> listeners = new ListenerMap<>();
}
