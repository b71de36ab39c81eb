/*
 * Base iterator whose subclasses produce elements lazily. hasNext runs computeNext only when the
 * state's ordinal is neither 0 nor 2, and then reports true only if computeNext left state at 1.
 * next hands out nextValue and resets state to 2, the constructor's starting value. Removal is not
 * supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AbstractIterator<T> implements Iterator<T>, MappedMarker
{
    public T nextValue;
    public int state;
    
    public AbstractIterator() {
        this.state = 2;
    }
    
    public abstract void computeNext();
    
    @Override
    public final boolean hasNext() {
        final int state = this.state;
        boolean result = true;
        // State 4 is set just before computeNext runs, so seeing it here means hasNext was
        // re-entered from inside computeNext.
        if (state == 4) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        final int ordinal = EnumOrdinals.ordinalOf(state);
        if (ordinal != 0) {
            if (ordinal != 2) {
                this.state = 4;
                this.computeNext();
                if (this.state == 1) {
                    return result;
                }
            }
            result = false;
        }
        return result;
    }
    
    @Override
    public final T next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 2;
        return this.nextValue;
    }
    
    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
