/*
 * Pairs a SharedComponent with a WebRtcComponent as the ComponentRegistry.Dependencies value; it
 * only stores them.
 */
package unnamed;

public final class SessionBinding implements ComponentRegistry.Dependencies {
    public final SharedComponent primary;
    public final WebRtcComponent secondary;

    public SessionBinding(SharedComponent primary, WebRtcComponent secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
