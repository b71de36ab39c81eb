/*
 * Pairs a shared component with a WebRTC component as one provider for the component graph. It has
 * no behavior of its own.
 */
package unnamed;

public final class ProviderPair implements ComponentGraph.Provider {
   public final SharedComponent primary;
   public final WebRtcComponent secondary;

   public ProviderPair(SharedComponent primary, WebRtcComponent secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }
}
