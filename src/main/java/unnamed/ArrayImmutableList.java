/*
 * Fixed-size Guava ImmutableList that reads straight from a backing array, of which only the first
 * size slots count.
 */
package unnamed;
import com.google.common.collect.ImmutableList;

import java.util.Objects;

public final class ArrayImmutableList<E> extends ImmutableList<E> {
    /**
     * Shared instance with zero length, so empty lists need not allocate.
     */
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList<>(new Object[0], 0);
    public final transient Object[] elements;
    /**
     * Slots at or above size are never read, so elements may be longer than the list.
     */
    public final transient int size;

    public ArrayImmutableList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final E get(int index) {
        // Rejects indexes below 0 or at or above size, even if the backing array is longer.
        Preconditions.checkElementIndex(index, this.size);
        Object element = this.elements[index];
        // A null in a counted slot throws here instead of being returned.
        Objects.requireNonNull(element);
        return (E) element;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        // Copies only the counted elements: with offset 2 and size 3, dst[2..4] are filled and 5
        // is returned as the next free position.
        System.arraycopy(this.elements, 0, dst, offset, this.size);
        return offset + this.size;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
