/*
 * Two constants, Dismissed and ActionPerformed, that tell apart two ways a dismissal can end.
 */
package unnamed;

public enum DismissOutcome {
  Dismissed,
  ActionPerformed,
}
