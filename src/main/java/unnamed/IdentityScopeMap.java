/*
 * Maps objects, compared by reference, to sets of scopes. Keys and their sets live in parallel
 * slot arrays, keys and scopes. The first size entries of sortedIndices list the slots in use,
 * ordered by System.identityHashCode of their key, so findIndex can binary-search them. add,
 * remove and removeScope keep that order and move freed slots to the tail of sortedIndices, where
 * add takes them again; a freed slot keeps its scope set object for reuse.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class IdentityScopeMap<T> {
   /**
    * Number of live keys; positions 0 to size - 1 of sortedIndices hold live slots and the rest
    * hold free ones.
    */
   public int size;
   /**
    * Always a permutation of every slot number, so the entry at position size is the next free
    * slot.
    */
   public int[] sortedIndices;
   /**
    * Indexed by slot, not by sorted position; null in every free slot.
    */
   public Object[] keys;
   /**
    * May stay non-null in free slots, holding an emptied set that add reuses instead of
    * allocating.
    */
   public wd2<T>[] scopes;

   public IdentityScopeMap() {
      // Starts with 50 slots, all free and listed in order.
      int[] indices = new int[50];
      for(int i = 0; i < 50; i++) {
         indices[i] = i;
      }

      this.sortedIndices = indices;
      this.keys = new Object[50];
      this.scopes = new wd2[50];
   }

   // Binary search by identity hash; returns -(insertion point + 1) when absent
   public final int findIndex(Object value) {
      // Different objects can share an identity hash, so a hash match alone does not find the key;
      // equal-hash neighbours are scanned below.
      int identityHash = System.identityHashCode(value);
      int low = 0;
      int high = this.size - 1;

      while(low <= high) {
         // The addition binds before >>>, so this is (low + high) >>> 1; the unsigned shift keeps
         // the midpoint right even if the sum overflows int.
         int mid = low + high >>> 1;
         Object midVal = this.keys[this.sortedIndices[mid]];
         // Live positions never hold a null key, so this only guards the invariant.
         Intrinsics.checkNotNull(midVal);
         int midHash = System.identityHashCode(midVal);
         if(midHash < identityHash) {
            low = mid + 1;
         } else {
            if(midHash <= identityHash) {
               if(value == midVal) {
                  return mid;
               }

               // Hashes are equal but the object differs: scan left through the run of equal
               // hashes, stopping at the first different hash.
               for(int i = mid - 1; -1 < i; --i) {
                  Object other = this.keys[this.sortedIndices[i]];
                  Intrinsics.checkNotNull(other);
                  if(other == value) {
                     return i;
                  }

                  if(System.identityHashCode(other) != identityHash) {
                     break;
                  }
               }

               // Then scan right; if the object is absent, the result encodes an insertion point
               // at the end of the equal-hash run. Example: hashes [10, 20, 20], a new object with
               // hash 20 stops at index 3 and returns -4.
               ++mid;
               int size = this.size;
               int result;

               while(true) {
                  if(mid < size) {
                     Object other = this.keys[this.sortedIndices[mid]];
                     Intrinsics.checkNotNull(other);
                     if(other == value) {
                        result = mid;
                        break;
                     }

                     if(System.identityHashCode(other) == identityHash) {
                        ++mid;
                        continue;
                     }
                  } else {
                     mid = this.size;
                  }

                  ++mid;
                  result = -mid;
                  break;
               }

               return result;
            }

            high = mid - 1;
         }
      }

      // Not found by the binary search: low is the insertion point. Example: hashes [10, 30],
      // searching hash 20 ends with low 1 and returns -2.
      ++low;
      return -low;
   }

   public final boolean add(Object value, T scope) {
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(scope, "scope");
      int index;
      wd2 scopeSet;
      // An empty map skips the search; index -1 decodes to insertion point 0.
      if(this.size > 0) {
         index = this.findIndex(value);
         if(index >= 0) {
            scopeSet = this.scopes[this.sortedIndices[index]];
            Intrinsics.checkNotNull(scopeSet);
            // Existing key: only the scope is added, and the result is whatever the set's add
            // reports.
            return scopeSet.add(scope);
         }
      } else {
         index = -1;
      }

      // Turns the negative search result back into the sorted position for the new key.
      int insertIndex = -(index + 1);
      int lastIndex = this.size;
      int[] indices = this.sortedIndices;
      if(lastIndex < indices.length) {
         // The free slot is read from the tail before sortedIndices is changed below.
         int slot = indices[lastIndex];
         this.keys[slot] = value;
         wd2<T>[] sets = this.scopes;
         scopeSet = sets[slot];
         if(scopeSet == null) {
            scopeSet = new wd2<T>();
            sets[slot] = scopeSet;
         }

         if(insertIndex < lastIndex) {
            pm.s(indices, indices, insertIndex + 1, insertIndex, lastIndex);
         }

         // Placing the slot at insertIndex keeps sortedIndices ordered by identity hash.
         this.sortedIndices[insertIndex] = slot;
         ++this.size;
      } else {
         // Full map: size equals the old length, so capacity doubles, for example from 50 to 100.
         int newSize = indices.length * 2;
         Object[] newScopes = Arrays.copyOf(this.scopes, newSize);
         Intrinsics.checkNotNullExpressionValue(newScopes, "copyOf(this, newSize)");
         this.scopes = (wd2[])newScopes;
         scopeSet = new wd2<T>();
         // The new key goes into slot lastIndex, the first slot beyond the old capacity.
         this.scopes[lastIndex] = scopeSet;
         Object[] newKeys = Arrays.copyOf(this.keys, newSize);
         Intrinsics.checkNotNullExpressionValue(newKeys, "copyOf(this, newSize)");
         this.keys = newKeys;
         newKeys[lastIndex] = value;
         int[] newIndices = new int[newSize];
         int i = this.size;
         // Pre-increment starts at size + 1: position size will hold a live entry after insertion,
         // and higher positions list the new free slots, for example 51 to 99 when growing from
         // 50.
         while(++i < newSize) {
            newIndices[i] = i;
         }

         int currentSize = this.size;
         if(insertIndex < currentSize) {
            pm.s(this.sortedIndices, newIndices, insertIndex + 1, insertIndex, currentSize);
         }

         newIndices[insertIndex] = lastIndex;
         if(insertIndex > 0) {
            pm.u(this.sortedIndices, newIndices, insertIndex, 6);
         }

         this.sortedIndices = newIndices;
         ++this.size;
      }

      return scopeSet.add(scope);
   }

   public final boolean remove(Object value, T scope) {
      Intrinsics.checkNotNullParameter(value, "value");
      // On an empty map high starts at -1, so findIndex returns -1 and the method returns false.
      int index = this.findIndex(value);
      if(index >= 0) {
         int slot = this.sortedIndices[index];
         wd2 scopeSet = this.scopes[slot];
         if(scopeSet == null) {
            return false;
         } else {
            boolean exists = scopeSet.remove(scope);
            // The key is dropped only when scopeSet.o reaches 0; until then it stays live with its
            // remaining scopes.
            if(scopeSet.o == 0) {
               int endIndex = index + 1;
               int size = this.size;
               if(endIndex < size) {
                  int[] indices = this.sortedIndices;
                  pm.s(indices, indices, index, endIndex, size);
               }

               // The freed slot is written to position size - 1, which becomes the first free
               // position once size drops; its set is kept for reuse.
               this.sortedIndices[this.size - 1] = slot;
               this.keys[slot] = null;
               --this.size;
            }

            // Reports whether the scope was removed, whether or not the key itself was dropped.
            return exists;
         }
      } else {
         return false;
      }
   }

   public final boolean contains(Object element) {
      Intrinsics.checkNotNullParameter(element, "element");
      boolean found;
      // Matches by reference and identity hash, never by equals.
      if(this.findIndex(element) >= 0) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   public final void clear() {
      wd2<T>[] sets = this.scopes;
      int length = sets.length;

      wd2<T> scopeSet;
      // scopes, keys and sortedIndices always share one length, so one loop resets all three; sets
      // are cleared rather than discarded.
      for(int i = 0; i < length; ++i) {
         scopeSet = sets[i];
         if(scopeSet != null) {
            scopeSet.clear();
         }

         this.sortedIndices[i] = i;
         this.keys[i] = null;
      }

      this.size = 0;
   }

   public final void removeScope(T scope) {
      Intrinsics.checkNotNullParameter(scope, "scope");
      int numValidSet = 0;
      int size = this.size;

      // Live entries are moved forward by swapping with the earliest dead position, which keeps
      // their relative order and so the hash order. Example: sets that end with [1, 0, 2] scopes
      // swap positions 1 and 2, giving size 2.
      for(int i = 0; i < size; ++i) {
         int slot = this.sortedIndices[i];
         wd2 set = this.scopes[slot];
         Intrinsics.checkNotNull(set);
         set.remove(scope);
         if(set.o > 0) {
            if(numValidSet != i) {
               int[] indices = this.sortedIndices;
               int tmp = indices[numValidSet];
               indices[numValidSet] = slot;
               indices[i] = tmp;
            }

            ++numValidSet;
         }
      }

      int oldSize = this.size;

      // Slots of keys whose sets emptied now sit past numValidSet; their keys are cleared so those
      // slots count as free.
      for(int i = numValidSet; i < oldSize; ++i) {
         this.keys[this.sortedIndices[i]] = null;
      }

      this.size = numValidSet;
   }

   /**
    * i is a sorted position between 0 and size - 1; the set there is never null for a live key.
    */
   public static final wd2 scopeSetAt(IdentityScopeMap map, int i) {
      wd2 scopeSet = map.scopes[map.sortedIndices[i]];
      Intrinsics.checkNotNull(scopeSet);
      return scopeSet;
   }
}
