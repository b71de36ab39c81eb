/*
 * Read-only Collection view of a byte array whose elements appear as Kotlin UByte values.
 * Membership, size, equality and hashing work directly on the wrapped array. Iteration boxes each
 * byte into a new UByte when it is read. Every mutating method, including the iterator's remove,
 * throws UnsupportedOperationException.
 */
package unnamed;
import kotlin.UByte;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class UByteCollection implements Collection, ReadOnlyMarker {
    /**
     * The constructor stores the array as given, without copying, so changes made through another
     * reference show up here.
     */
    public final byte[] storage;

    @Override
    public final boolean contains(Object obj) {
        // Anything that is not a UByte, null included, is reported absent rather than throwing.
        if (!(obj instanceof UByte)) {
            return false;
        }
        // data is the raw signed byte, so UByte 255 is searched for as byte -1.
        byte element = ((UByte) obj).data;
        byte[] $this$contains = this.storage;
        return UByteArrays.contains($this$contains, element);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        byte[] $this$containsAll = this.storage;
        Intrinsics.checkNotNullParameter(collection, "elements");
        // An empty argument returns true at once. Otherwise the first non-UByte element or missing
        // byte returns false: storage {1, 2} with elements [1u, 3u] fails on 3u, while duplicates
        // such as [1u, 1u] against {1} pass.
        boolean isEmpty = collection.isEmpty();
        if (!isEmpty) {
            Iterator iterator = collection.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    return true;
                }
                Object element = iterator.next();
                if (!(element instanceof UByte)) {
                    return false;
                }
                byte value = ((UByte) element).data;
                if (!UByteArrays.contains($this$containsAll, value)) {
                    return false;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        byte[] storage = this.storage;
        // Intrinsics.areEqual falls back to the array's own equals, which compares references, so
        // two collections are equal only when they wrap the same array object.
        return (obj instanceof UByteCollection) && Intrinsics.areEqual(storage, ((UByteCollection) obj).storage);
    }

    @Override
    public final boolean isEmpty() {
        byte[] $this$isEmpty$iv = this.storage;
        boolean empty = $this$isEmpty$iv.length == 0;
        return empty;
    }

    @Override
    public final Iterator<UByte> iterator() {
        byte[] storage = this.storage;
        return new UByteCollectionIterator(storage);
    }

    @Override
    public final int size() {
        byte[] $this$size$iv = this.storage;
        return $this$size$iv.length;
    }

    @Override
    public final String toString() {
        byte[] $this$toString$iv = this.storage;
        // The text shows signed values, so storage {-1} prints UByteArray(storage=[-1]) rather
        // than 255.
        return "UByteArray(storage=" + Arrays.toString($this$toString$iv) + ')';
    }

    public UByteCollection(byte[] storage) {
        this.storage = storage;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int hashCode() {
        byte[] $this$hashCode$iv = this.storage;
        // The hash comes from the array contents, so equal collections, which share one array,
        // always hash alike.
        return Arrays.hashCode($this$hashCode$iv);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        // Both toArray forms delegate to CollectionToArray with this collection; the typed form
        // rejects a null array first.
        Intrinsics.checkNotNullParameter(array, "array");
        return CollectionToArray.toArray(this, array);
    }

    public static final class UByteCollectionIterator implements Iterator, ReadOnlyMarker {
        public final byte[] array;
        /**
         * index starts at 0, names the next position to read and only grows.
         */
        public int index;

        public UByteCollectionIterator(byte[] array) {
            Intrinsics.checkNotNullParameter(array, "array");
            this.array = array;
        }

        @Override
        public final boolean hasNext() {
            return this.index < this.array.length;
        }

        @Override
        public final Object next() {
            int i = this.index;
            byte[] array = this.array;
            // Reading past the end throws NoSuchElementException whose message is the index, so a
            // three-byte array reports "3".
            if (i >= array.length) {
                throw new NoSuchElementException(String.valueOf(this.index));
            }
            this.index = i + 1;
            byte b = array[i];
            // Each call boxes a fresh UByte, so two passes yield equal but distinct objects.
            return new UByte(b);
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
