package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class MapEntry<K, V> extends KeyValueEntry<K, V> implements MutableMapMarker.Entry {
   public final MutableEntriesIterator<K, V> parentIterator;
   public V value;

   public MapEntry(MutableEntriesIterator<K, V> parentIterator, K key, V value) {
      super(key, value);
      Intrinsics.checkNotNullParameter(parentIterator, "parentIterator");
      this.parentIterator = parentIterator;
      this.value = value;
   }

   @Override
   public final V getValue() {
      return this.value;
   }

   /**
    * Writes through to the builder only while the key is still present. Otherwise only this entry
    * changes.
    */
   @Override
   public final V setValue(V newValue) {
      V oldValue = this.value;
      this.value = newValue;
      MutableEntriesIterator<K, V> parent = this.parentIterator;
      K entryKey = this.key;
      TrieMutableIterator<K, V, Map.Entry<K, V>> iterator = parent.base;
      if(iterator.builder.containsKey(entryKey)) {
         if(iterator.hasNext) {
            // The current key is read before the put, so the follow-up call uses the position held
            // before the builder changed.
            K currentKey = iterator.currentKey();
            iterator.builder.put(entryKey, newValue);
            iterator.removeNode(currentKey != null ? currentKey.hashCode() : 0, iterator.builder.root, currentKey, 0);
         } else {
            iterator.builder.put(entryKey, newValue);
         }

         // Resyncs the count so that this write does not count as an outside change on the next
         // iteration step.
         iterator.expectedModCount = iterator.builder.modCount;
      }

      return oldValue;
   }
}
