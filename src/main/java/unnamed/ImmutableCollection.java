/*
 * Defines a read-only collection base whose mutators all throw UnsupportedOperationException and
 * whose reads go through subclass-provided iterators. toArray either copies a subclass's backing
 * array range directly or fills an array through copyIntoArray. The nested builders grow an Object
 * array with expandedCapacity, and addAll copies ImmutableCollection sources in one bulk step.
 */
package unnamed;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {
    /**
     * Zero-length array passed to toArray(T[]) so that the plain toArray returns an Object[] sized
     * exactly to the contents.
     */
    public static final Object[] EMPTY_ARRAY;

    static {
        EMPTY_ARRAY = new Object[0];
    }

    public abstract boolean isPartialView();

    public abstract ElementIterator<E> unmodifiableIterator();

    @Override
    public Iterator iterator() {
        return this.unmodifiableIterator();
    }

    @Override
    public abstract boolean contains(final Object o);

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean remove(final Object o) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean removeAll(final Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean retainAll(final Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean add(final E e) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean addAll(final Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    public ImmutableList<E> asImmutableList() {
        // An empty collection maps to the shared empty list instead of allocating one.
        if (isEmpty()) {
            final ImmutableList.ListItr p = ImmutableList.EMPTY_ITERATOR;
            return ArrayImmutableList.EMPTY;
        }
        final Object[] array = this.toArray();
        final ImmutableList.ListItr p2 = ImmutableList.EMPTY_ITERATOR;
        return ImmutableList.fromArray(array, array.length);
    }

    /**
     * Writes elements starting at index n and returns the index after the last one written; the
     * caller must make sure the array has room for size() more slots from n.
     */
    public int copyIntoArray(final Object[] array, int n) {
        Iterator iterator = this.unmodifiableIterator();
        while (iterator.hasNext()) {
            array[n] = iterator.next();
            ++n;
        }
        return n;
    }

    public Object[] internalArray() {
        // Null means there is no backing array; a subclass returning an array here must also
        // override internalArrayStart and internalArrayEnd, which otherwise throw.
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        return this.toArray(ImmutableCollection.EMPTY_ARRAY);
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        Objects.requireNonNull(array);
        final int size = this.size();
        // If the given array is too small, a backing array range is copied directly with the given
        // array's runtime type; otherwise a new array of exactly size elements of that component
        // type is filled.
        if (array.length < size) {
            final Object[] internalArray = this.internalArray();
            if (internalArray != null) {
                int n2 = this.internalArrayStart();
                int n = this.internalArrayEnd();
                final Class<?> class1 = array.getClass();
                return (T[]) Arrays.copyOfRange(internalArray, n2, n, (Class<? extends T[]>) class1);
            }
            array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        else if (array.length > size) {
            // A larger array gets null right after the last element, following the
            // Collection.toArray contract; slots beyond that keep their old values.
            array[size] = null;
        }
        this.copyIntoArray(array, 0);
        return array;
    }

    public abstract static class Builder<E>
    {
        /**
         * Grows old capacity n to n + n/2 + 1, or, if that is still below the required n2, to
         * double the highest power of two below n2. For n=4, n2=5 this gives 7; for n=4, n2=20, 7
         * is too small and highestOneBit(19)=16 doubles to 32. A negative n2 means the required
         * size overflowed.
         */
        public static int expandedCapacity(final int n, final int n2) {
            if (n2 < 0) {
                throw new AssertionError((Object)"cannot store more than MAX_VALUE elements");
            }
            int n3;
            if ((n3 = n + (n >> 1) + 1) < n2) {
                n3 = Integer.highestOneBit(n2 - 1) << 1;
            }
            // When doubling overflows to a negative value, the capacity is capped at
            // Integer.MAX_VALUE.
            if (n3 < 0) {
                n3 = Integer.MAX_VALUE;
            }
            return n3;
        }

        public abstract Builder<E> add(final E element);
    }

    public abstract static class ArrayBuilder<E> extends Builder<E>
    {
        public Object[] contents;
        /**
         * When set, contents must be cloned before the next write; ensureCapacity clears it after
         * either reallocating or cloning.
         */
        public boolean forceCopy;
        public int size;

        public ArrayBuilder() {
            // Initial capacity is 4.
            DelayHelper.checkPositive(4, "initialCapacity");
            this.contents = new Object[4];
            this.size = 0;
        }

        public final ArrayBuilder<E> addElement(final E contents) {
            // Null elements are rejected here, before any capacity change.
            Objects.requireNonNull(contents);
            this.ensureCapacity(this.size + 1);
            this.contents[this.size++] = contents;
            return this;
        }

        public final Builder<E> addAll(final Iterable<? extends E> iterable) {
            if (iterable instanceof Collection) {
                final Collection collection = (Collection)iterable;
                // Capacity for a Collection is reserved in one step, and an ImmutableCollection is
                // copied straight into contents, with size set from the returned index.
                this.ensureCapacity(this.size + collection.size());
                if (collection instanceof ImmutableCollection) {
                    this.size = ((ImmutableCollection)collection).copyIntoArray(this.contents, this.size);
                    return this;
                }
            }
            // Any other Iterable goes element by element through the subclass's add.
            final Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                this.add((E)iterator.next());
            }
            return this;
        }

        public final void ensureCapacity(final int n) {
            if (this.contents.length < n) {
                // Arrays.copyOf keeps existing elements and pads the new slots with null.
                this.contents = Arrays.copyOf(this.contents, Builder.expandedCapacity(this.contents.length, n));
                this.forceCopy = false;
            }
            else if (this.forceCopy) {
                this.contents = this.contents.clone();
                this.forceCopy = false;
            }
        }
    }
}
