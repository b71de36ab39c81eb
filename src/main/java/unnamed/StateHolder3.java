/*
 * Holds a single StateStore, created along with the holder.
 */
package unnamed;

public final class StateHolder3 {
   public final StateStore state = new StateStore();
}
