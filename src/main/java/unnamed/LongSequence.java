/*
 * Cursor-style sequence of longs; EMPTY has no elements, so its next() is always false and first()
 * and last() throw NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public interface LongSequence {
    long first();
    long last();
    boolean next();

    LongSequence EMPTY = new LongSequence() {
        @Override
        public boolean next() {
            return false;
        }

        @Override
        public long first() {
            throw new NoSuchElementException();
        }

        @Override
        public long last() {
            throw new NoSuchElementException();
        }
    };
}
