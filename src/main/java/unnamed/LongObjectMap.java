/*
 * Map from long keys to values, held as parallel arrays sorted by key. indexOfKey finds a key by
 * binary search over the first size keys. put builds a new map instead of changing this one: it
 * drops entries whose value is null and places the new entry in key order.
 */
package unnamed;

public final class LongObjectMap {
   public final int size;
   public final long[] keys;
   public final Object[] values;

   public LongObjectMap(int size, long[] keys, Object[] values) {
      this.size = size;
      this.keys = keys;
      this.values = values;
   }

   /** Binary search over the sorted keys; a negative result encodes a miss. */
   public final int indexOfKey(long key) {
      // Empty maps return -1. A one-key map returns 0 on a match, -2 if the key is larger, and -1
      // if it is smaller. Larger maps return -(insertion point + 1) on a miss. For keys [10,20,30]
      // and key 25, low ends at 2, so the result is -3.
      int high = this.size - 1;
      int result = -1;
      if (high != -1) {
         int low = 0;
         if (high != 0) {
            while (low <= high) {
               int mid = low + high >>> 1;
               long difference = this.keys[mid] - key;
               if (difference < 0L) {
                  low = mid + 1;
                  continue;
               }

               if (difference <= 0L) {
                  return mid;
               }

               high = mid - 1;
            }

            low++;
            return -low;
         }

         long[] keys = this.keys;
         if (keys[0] == key) {
            result = 0;
         } else if (keys[0] < key) {
            result = -2;
         }
      }

      return result;
   }

   /** Returns a copy holding the non-null entries plus the given entry, kept in key order. */
   public final LongObjectMap put(long key, Object value) {
      int size = this.size;
      Object[] values = this.values;
      int length = values.length;
      int target = 0;
      int index = 0;
      int nonNullCount = 0;
      while (index < length) {
         if (values[index] != null) {
            nonNullCount++;
         }

         index++;
      }

      // newSize counts non-null values over the whole values array, plus one for the new entry.
      int newSize = nonNullCount + 1;
      long[] newKeys = new long[newSize];
      Object[] newValues = new Object[newSize];
      if (newSize > 1) {
         int source;
         for (source = 0; target < newSize && source < size; source++) {
            long existingKey = this.keys[source];
            Object existingValue = this.values[source];
            // At the first key larger than the new one, the new entry is written and the loop
            // stops. For keys [10,30] and put 20, 10 is copied, then 20 goes to index 1.
            if (existingKey > key) {
               newKeys[target] = key;
               newValues[target] = value;
               target++;
               // The break skips source++, so source still points at the larger key and the while
               // loop below copies it next (30 lands at index 2).
               break;
            }

            if (existingValue != null) {
               newKeys[target] = existingKey;
               newValues[target] = existingValue;
               target++;
            }
         }

         // No key was larger, so the new entry goes last; for example, keys [10,20] and put 30
         // give [10,20,30].
         if (source == size) {
            int last = newSize - 1;
            newKeys[last] = key;
            newValues[last] = value;
         } else {
            while (target < newSize) {
               long existingKey = this.keys[source];
               Object existingValue = this.values[source];
               if (existingValue != null) {
                  newKeys[target] = existingKey;
                  newValues[target] = existingValue;
                  target++;
               }

               source++;
            }
         }
      } else {
         newKeys[0] = key;
         newValues[0] = value;
      }

      return new LongObjectMap(newSize, newKeys, newValues);
   }
}
