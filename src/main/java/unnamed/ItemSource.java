/*
 * A LifecycleHolder that also exposes its items as a StartStopState.
 */
package unnamed;

public interface ItemSource extends LifecycleHolder {
      StartStopState getItems();
}
