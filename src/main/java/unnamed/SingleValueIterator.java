/*
 * Iterator over exactly one value, which may be null. The first next() returns it and sets
 * consumed; after that hasNext is false and next throws NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleValueIterator extends mm6<Object> {
    public boolean consumed;
    public final Object value;

    public SingleValueIterator(Object value) {
        this.value = value;
    }

    @Override
    public final Object next() {
        if (consumed) {
            throw new NoSuchElementException();
        }
        this.consumed = true;
        return this.value;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }
}
