/*
 * Queue base that forwards each query and removal call to the delegate field of BoundedQueue by
 * casting this. It therefore works only when the runtime object is a BoundedQueue, and any other
 * subclass gets a ClassCastException on its first call. Element types are unchecked, because the E
 * results come from raw casts of whatever the delegate returns.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;

public abstract class DelegatingQueue<E> extends DelegatingBase implements Queue<E>, Collection<E> {
    @Override // java.util.Collection
    public final void clear() {
        ((BoundedQueue) this).delegate.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object object) {
        return ((BoundedQueue) this).delegate.contains(object);
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        return ((BoundedQueue) this).delegate.containsAll(collection);
    }

    @Override // java.util.Queue
    public final E element() {
        // No emptiness checks are added here, so element, remove, peek and poll on an empty queue
        // do whatever the delegate does.
        return (E) ((BoundedQueue) this).delegate.element();
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return ((BoundedQueue) this).delegate.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        // Returns the delegate's own iterator, so removals through it change the delegate
        // directly.
        return ((BoundedQueue) this).delegate.iterator();
    }

    @Override // java.util.Queue
    public final E peek() {
        return (E) ((BoundedQueue) this).delegate.peek();
    }

    @Override // java.util.Queue
    public final E poll() {
        return (E) ((BoundedQueue) this).delegate.poll();
    }

    @Override // java.util.Queue
    public final E remove() {
        return (E) ((BoundedQueue) this).delegate.remove();
    }

    @Override // java.util.Collection
    public final boolean remove(Object object) {
        return ((BoundedQueue) this).delegate.remove(object);
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        return ((BoundedQueue) this).delegate.removeAll(collection);
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        return ((BoundedQueue) this).delegate.retainAll(collection);
    }

    @Override // java.util.Collection
    public final int size() {
        return ((BoundedQueue) this).delegate.size();
    }

    /**
     * Unlike the other forwarding methods this one is not final, so subclasses may replace it.
     */
    @Override // java.util.Collection
    public Object[] toArray() {
        return ((BoundedQueue) this).delegate.toArray();
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        return ((BoundedQueue) this).delegate.toArray(objArr);
    }

    public DelegatingQueue() {
        super(4);
    }
}
