/*
 * Adapts a callback that supplies iterators into an Iterable whose elements are wrapped by
 * IndexedIterator2; each iterator() call asks the callback for a fresh iterator.
 */
package unnamed;

import java.util.Iterator;

public final class IterableSequence<T> implements Iterable<uf2<? extends T>>, MappedMarker {

    public final CompletionCallback<Iterator<T>> iteratorProvider;

    public IterableSequence(CompletionCallback<? extends Iterator<? extends T>> iterable) {
        this.iteratorProvider = (CompletionCallback<Iterator<T>>) iterable;
    }

    @Override
    public Iterator<uf2<? extends T>> iterator() {
        return (Iterator) new IndexedIterator2<>(this.iteratorProvider.onComplete());
    }
}
