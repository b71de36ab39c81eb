/*
 * Base for read-only iterators that walk an Object array buffer up to a logical size; subclasses
 * install a buffer through setBuffer or setBufferAt and move index themselves, while hasNext only
 * compares index with size.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public abstract class BufferIterator<K, V, T> implements Iterator<T>, KMappedMarker {
    /**
     * Starts on the shared empty node's buffer until a subclass installs its own.
     */
    public Object[] buffer = BufferNode.EMPTY.buffer;
    public int index;
    public int size;

    /**
     * Compares against the array's physical length, not size, so it can still be true once index
     * has passed the logical range.
     */
    public final boolean hasNextInBuffer() {
        return this.index < this.buffer.length;
    }

    public final void setBuffer(Object[] buffer, int size, int index) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        this.buffer = buffer;
        this.size = size;
        this.index = index;
    }

    public final boolean hasNextInRange() {
        return this.index < this.size;
    }

    public final void setBufferAt(Object[] buffer, int size) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        setBuffer(buffer, size, 0);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return hasNextInRange();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
