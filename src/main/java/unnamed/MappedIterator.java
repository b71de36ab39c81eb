/*
 * Turns an iterator of map entries into an iterator of their values. hasNext and remove go
 * straight to the delegate.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class MappedIterator<F, T> implements Iterator<T> {
    public final Iterator<? extends F> delegate;

    public MappedIterator(Iterator<? extends F> delegate) {
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final T next() {
        // the delegate yields map entries; only their values are returned
        Map.Entry entry = (Map.Entry) this.delegate.next();
        return (T) entry.getValue();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
