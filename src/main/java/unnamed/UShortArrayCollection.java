/*
 * Read-only Collection view of a short array, exposing each element as an UnsignedShort. The
 * constructor keeps the given array itself, so later writes to it show through. Queries read the
 * array directly and iteration boxes each short on demand. Every mutating method throws
 * UnsupportedOperationException, and the hash code follows the array contents.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class UShortArrayCollection implements Collection, KMappedMarker {
    public final short[] storage;

    public static final class UShortArrayIterator implements Iterator, KMappedMarker {
        /**
         * Next position to read. It starts at 0 and increases by one on each next call, up to the
         * array length.
         */
        public int index;
        public final short[] storage;

        public UShortArrayIterator(short[] array) {
            Intrinsics.checkNotNullParameter(array, "array");
            this.storage = array;
        }

        public final boolean hasNext() {
            return index < storage.length;
        }

        public final Object next() {
            int i = index;
            short[] sArr = storage;
            // Reading past the end throws with the index as the message, for example "3" for a
            // three-element array.
            if (i >= sArr.length) {
                throw new NoSuchElementException(String.valueOf(index));
            }
            index = i + 1;
            // Each call wraps the raw short in a new UnsignedShort.
            return new UnsignedShort(sArr[i]);
        }

        @Override // java.util.Iterator
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public UShortArrayCollection(short[] storage2) {
        this.storage = storage2;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        // Every mutator throws, so this view never changes the backing array.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean contains(Object obj) {
        // Anything that is not an UnsignedShort is never contained. Otherwise its value is
        // narrowed to a short and searched for in the array.
        return (obj instanceof UnsignedShort) && UArrays.contains(this.storage, (short) ((UnsignedShort) obj).value);
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        short[] sArr = this.storage;
        // An empty argument collection returns true. The first element that is not an
        // UnsignedShort, or whose value is absent, returns false.
        if (!elements.isEmpty()) {
            Iterator it = elements.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (!(next instanceof UnsignedShort) || !UArrays.contains(sArr, (short) ((UnsignedShort) next).value)) {
                    return false;
                }
            }
        }
        return true;
    }

    public final boolean equals(Object obj) {
        short[] sArr = this.storage;
        // Only another UShortArrayCollection can be equal, and only when Intrinsics.areEqual holds
        // for the two backing arrays.
        return (obj instanceof UShortArrayCollection) && Intrinsics.areEqual(sArr, ((UShortArrayCollection) obj).storage);
    }

    @Override // java.util.Collection
    public final int hashCode() {
        // Built from the array contents, so two arrays holding the same values in the same order
        // give the same hash.
        return Arrays.hashCode(this.storage);
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        // A zero-length array makes the view empty; size likewise reports the array length.
        return this.storage.length == 0;
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator<UnsignedShort> iterator() {
        return new UShortArrayIterator(this.storage);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final int size() {
        return this.storage.length;
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        return CollectionToArrays.toArray(this);
    }

    @Override
    public final String toString() {
        // An array holding 1 and 2 prints as UShortArray(storage=[1, 2]). Raw signed shorts are
        // printed, so a stored -1 appears as -1, not 65535.
        return StringBuilderFactory.create("UShortArray(storage=").append(Arrays.toString(this.storage)).append(')').toString();
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return CollectionToArrays.toArray(this, array);
    }
}
