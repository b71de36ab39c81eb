/*
 * Implements Collection by running each call on the collection from getCollection while holding
 * the lock field, so calls from different threads on one wrapper take turns. Every member casts
 * this to SynchronizedCollection to reach that collection, so only instances of that subtype work;
 * a plain instance of this class throws ClassCastException on first use.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public class SynchronizedCollectionWrapper<E> extends SynchronizedWrapper implements Collection<E> {
    public SynchronizedCollectionWrapper(Collection collection) {
        super(collection);
    }

    @Override
    public final boolean add(E e) {
        synchronized (this.lock) {
            return ((SynchronizedCollection) this).getCollection().add(e);
        }
    }

    @Override
    public final boolean addAll(Collection<? extends E> elements) {
        boolean addAll;
        // Each result is read inside the synchronized block and returned after it, so it reflects
        // one locked call; several calls in a row do not form one atomic step.
        synchronized (this.lock) {
            addAll = ((SynchronizedCollection) this).getCollection().addAll(elements);
        }
        return addAll;
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            ((SynchronizedCollection) this).getCollection().clear();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        boolean contains;
        synchronized (this.lock) {
            contains = ((SynchronizedCollection) this).getCollection().contains(obj);
        }
        return contains;
    }

    @Override
    public final boolean containsAll(Collection<? extends Object> elements) {
        boolean containsAll;
        synchronized (this.lock) {
            containsAll = ((SynchronizedCollection) this).getCollection().containsAll(elements);
        }
        return containsAll;
    }

    @Override
    public final boolean isEmpty() {
        boolean isEmpty;
        synchronized (this.lock) {
            isEmpty = ((SynchronizedCollection) this).getCollection().isEmpty();
        }
        return isEmpty;
    }

    @Override
    public final Iterator<E> iterator() {
        return ((SynchronizedCollection) this).getCollection().iterator();
    }

    @Override
    public final boolean remove(Object obj) {
        boolean remove;
        synchronized (this.lock) {
            remove = ((SynchronizedCollection) this).getCollection().remove(obj);
        }
        return remove;
    }

    @Override
    public final boolean removeAll(Collection<? extends Object> elements) {
        boolean removeAll;
        synchronized (this.lock) {
            removeAll = ((SynchronizedCollection) this).getCollection().removeAll(elements);
        }
        return removeAll;
    }

    @Override
    public final boolean retainAll(Collection<? extends Object> elements) {
        boolean retainAll;
        synchronized (this.lock) {
            retainAll = ((SynchronizedCollection) this).getCollection().retainAll(elements);
        }
        return retainAll;
    }

    @Override
    public final int size() {
        int size;
        synchronized (this.lock) {
            size = ((SynchronizedCollection) this).getCollection().size();
        }
        return size;
    }

    @Override
    public final Object[] toArray() {
        // The copy is made while locked, so the returned array is a snapshot that later changes to
        // the collection do not affect.
        Object[] array;
        synchronized (this.lock) {
            array = ((SynchronizedCollection) this).getCollection().toArray();
        }
        return array;
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        T[] tArr;
        synchronized (this.lock) {
            // Under the Collection contract the given array is filled and returned when large
            // enough; otherwise a new array of the same runtime type comes back.
            tArr = (T[]) ((SynchronizedCollection) this).getCollection().toArray(array);
        }
        return tArr;
    }
}
