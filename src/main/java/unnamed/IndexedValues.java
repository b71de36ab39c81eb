/*
 * Immutable pairing of an index with the array of entries it refers to.
 */
package unnamed;

public final class IndexedValues {
   public final int index;
   public final IndexEntry[] entries;

   @Deprecated
   public IndexedValues(int index, IndexEntry[] entries) {
      this.index = index;
      this.entries = entries;
   }
}
