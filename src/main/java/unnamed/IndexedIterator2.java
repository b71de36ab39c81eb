/*
 * Read-only iterator that pairs each element of a wrapped iterator with its zero-based position
 * and returns them as IndexedEntry objects. remove always throws.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class IndexedIterator2<T> implements Iterator, ReadOnlyMarker {
    public int index;
    public final Iterator<T> iterator;

    public IndexedIterator2(Iterator<? extends T> it) {
        Intrinsics.checkNotNullParameter(it, "iterator");
        this.iterator = (Iterator<T>) it;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        int i = this.index;
        // The index advances before the overflow check and before the wrapped next() is called, so
        // a next() that throws still uses up an index.
        this.index = i + 1;
        // A negative index means the counter overflowed.
        if (i < 0) {
            ListFactory.throwIndexOverflow();
            throw null;
        }
        // For example, the third call returns an entry with index 2 and the third element.
        return new IndexedEntry<>(i, this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
