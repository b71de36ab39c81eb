/*
 * Shared empty sequence: slicing at any index returns this same instance, and iterating hands out
 * NoElementsIterator.INSTANCE, so neither call allocates.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements LazySequence, SliceableSequence {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final LazySequence slice(int index) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return NoElementsIterator.INSTANCE;
    }
}
