/*
 * Mutable holder that pairs a ChangeEntry with a flag marking it dirty.
 */
package unnamed;

public final class ChangeRecord {
   public ChangeEntry change;
   public boolean isDirty;
}
