/*
 * Marker implementation for PeerSignalingComponent that only keeps a reference to a
 * SharedComponent.
 */
package unnamed;

public final class DelegateHolder implements PeerSignalingComponent.Marker {
    public final SharedComponent delegate;

    public DelegateHolder(SharedComponent delegate) {
        this.delegate = delegate;
    }
}
