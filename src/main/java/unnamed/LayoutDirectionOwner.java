/*
 * A DensityScope that also reports a layout direction, typed as StreamPosition.
 */
package unnamed;

public interface LayoutDirectionOwner extends DensityScope {
  StreamPosition getLayoutDirection();
}
