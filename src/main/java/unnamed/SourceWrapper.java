/*
 * Source provider that returns the DataSource4 it was built with. isEmpty is always false,
 * whatever the source holds.
 */
package unnamed;

public final class SourceWrapper implements SourceProvider {
   public final DataSource4 source;

   public SourceWrapper(DataSource4 source) {
      this.source = source;
   }

   @Override
   public final boolean isEmpty() {
      return false;
   }

   @Override
   public final DataSource4 getSource() {
      return this.source;
   }

   @Override
   public final String toString() {
      return super.toString();
   }
}
