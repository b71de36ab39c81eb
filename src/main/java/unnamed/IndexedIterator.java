/*
 * Iterator over any index-addressable store. Subclasses supply getElement and removeAt, and this
 * class walks indices 0 to size-1, reducing size after each removal so hasNext stays correct.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class IndexedIterator<T> implements Iterator<T> {

    public int size;

    public int index;

    public boolean removable;


    public IndexedIterator(int size) {
        this.size = size;
    }


    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }


    @Override // java.util.Iterator
    public final T next() {
        if (this.hasNext()) {
            T element = this.getElement(this.index);
            this.index++;
            this.removable = true;
            return element;
        }

        throw new NoSuchElementException();
    }


    @Override // java.util.Iterator
    public final void remove() {
        if (this.removable) {
            // Removes the element that next last returned and steps index back, so the element
            // shifted into that slot is read next. Example: with size 3, two next calls leave
            // index 2; remove deletes index 1, leaving index 1 and size 2. A second remove without
            // a next in between throws.
            removeAt(--this.index);
            size--;
            this.removable = false;
        } else {
            throw new IllegalStateException();
        }
    }

    public abstract T getElement(int index);

    public abstract void removeAt(int index);
}
