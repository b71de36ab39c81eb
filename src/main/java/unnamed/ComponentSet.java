/*
 * Immutable graph node that bundles three components, a shared one, a WebRTC one and a service
 * one, so they can be passed around together as a single ComponentGraph node.
 */
package unnamed;

public final class ComponentSet implements ComponentGraph.Node {
  public final SharedComponent firstComponent;
  public final WebRtcComponent secondComponent;
  public final ServiceComponent thirdComponent;

  public ComponentSet(SharedComponent firstComponent, WebRtcComponent secondComponent, ServiceComponent thirdComponent) {
    this.firstComponent = firstComponent;
    this.secondComponent = secondComponent;
    this.thirdComponent = thirdComponent;
  }
}
