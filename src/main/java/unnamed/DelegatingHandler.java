/*
 * An EventHandler that only stores the EventSource given at construction.
 */
package unnamed;

public final class DelegatingHandler implements EventHandler {
      public final EventSource source;

      public DelegatingHandler(EventSource source) {
            this.source = source;
      }
}
