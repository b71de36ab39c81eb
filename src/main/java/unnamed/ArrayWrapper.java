/*
 * Wraps an array of ArrayEntry values so it can act as a value key: equality compares the arrays
 * element by element, and the hash is computed from the contents once and then cached.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayWrapper {
    public int cachedHash;
    public final ArrayEntry[] items;

    public ArrayWrapper(ArrayEntry... items) {
        this.items = items;
        int length = items.length;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ArrayWrapper.class != obj.getClass()) {
            return false;
        }
        return Arrays.equals(this.items, ((ArrayWrapper) obj).items);
    }

    @Override
    public int hashCode() {
        if (this.cachedHash == 0) {
            this.cachedHash = 527 + Arrays.hashCode(this.items);
        }
        return this.cachedHash;
    }
}
