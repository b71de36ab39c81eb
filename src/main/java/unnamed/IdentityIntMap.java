/*
 * Map from object identity to an int, kept as two parallel arrays sorted by
 * System.identityHashCode of the keys. put binary-searches for the key, walks the run of equal
 * hashes when hashes collide, and either overwrites the value in place or inserts at the sorted
 * position. Inserting shifts the later entries right and doubles both arrays when they are full.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class IdentityIntMap {
    public int size;
    /**
     * keys[0, size) are ascending by identity hash, and values[k] belongs to keys[k]. Capacity
     * starts at 4.
     */
    public Object[] keys;
    public int[] values;

    public IdentityIntMap() {
        Object[] objArr = new Object[4];
        this.keys = objArr;
        this.values = new int[objArr.length];
    }

    /**
     * Returns the previous value when the key is already present, or -1 after inserting a new key.
     * A null key is rejected by checkNotNullParameter.
     */
    public final int put(Object obj, int i) {
        Intrinsics.checkNotNullParameter(obj, "key");
        int size = this.size;
        int index;
        if (size > 0) {
            int identityHashCode = System.identityHashCode(obj);
            int low = 0;
            int high = size - 1;
            while (true) {
                if (low > high) {
                    index = -(low + 1);
                    break;
                }
                // The unsigned shift halves the sum without going negative, even if low + high
                // overflows int.
                int mid = (low + high) >>> 1;
                Object midKey = this.keys[mid];
                int midHash = System.identityHashCode(midKey);
                if (midHash < identityHashCode) {
                    low = mid + 1;
                } else if (midHash > identityHashCode) {
                    high = mid - 1;
                } else {
                    if (midKey == obj) {
                        index = mid;
                        break;
                    }
                    // keys sharing the identity hash may sit on either side of mid
                    index = -1;
                    for (int down = mid - 1; down >= 0; down--) {
                        Object other = this.keys[down];
                        if (other == obj) {
                            index = down;
                            break;
                        }
                        if (System.identityHashCode(other) != identityHashCode) {
                            break;
                        }
                    }
                    // When the key is not in the lower run, this scans the upper run. For example,
                    // with hashes [5, 7, 7, 9], a new key of hash 7 and mid = 1, the downward scan
                    // stops at index 0 (hash 5). The upward scan passes index 2 and stops at index
                    // 3 (hash 9), giving -4 and an insertion at 3.
                    if (index < 0) {
                        int up = mid + 1;
                        while (true) {
                            if (up >= this.size) {
                                up = this.size;
                                break;
                            }
                            Object other = this.keys[up];
                            if (other == obj) {
                                index = up;
                                break;
                            }
                            if (System.identityHashCode(other) != identityHashCode) {
                                break;
                            }
                            up++;
                        }
                        if (index < 0) {
                            index = -(up + 1);
                        }
                    }
                    break;
                }
            }
            if (index >= 0) {
                int[] iArr = this.values;
                int i8 = iArr[index];
                iArr[index] = i;
                return i8;
            }
        } else {
            index = -1;
        }
        // Recovers the insertion slot. An empty map gives -(-1 + 1) = 0.
        int i9 = -(index + 1);
        Object[] keys = this.keys;
        if (size == keys.length) {
            Object[] objArr = new Object[keys.length * 2];
            int[] iArr2 = new int[keys.length * 2];
            // When growing, the entries from i9 onward are copied one slot further right into the
            // doubled arrays, which leaves slot i9 free.
            ArrayUtils.copyInto(keys, objArr, i9 + 1, i9, size);
            ArrayUtils.copyInto(this.values, iArr2, i9 + 1, i9, this.size);
            // Copies keys 0 through i9 - 1 to the same positions in the new array. The next call
            // does the same for the values.
            ArrayUtils.copyIntoWithDefaults(this.keys, objArr, 0, 0, i9, 6);
            ArrayUtils.copyIntoWithDefaults(this.values, iArr2, i9, 6);
            this.keys = objArr;
            this.values = iArr2;
        } else {
            // When there is room, the tail is shifted right by one within the same arrays to open
            // slot i9.
            ArrayUtils.copyInto(keys, keys, i9 + 1, i9, size);
            int[] values = this.values;
            ArrayUtils.copyInto(values, values, i9 + 1, i9, this.size);
        }
        this.keys[i9] = obj;
        this.values[i9] = i;
        this.size++;
        return -1;
    }
}
