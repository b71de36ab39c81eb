/*
 * A queue capped at maxSize that drops its oldest elements to make room instead of refusing new
 * ones; add applies the cap, offer calls add, and addAll passes its elements back to this queue.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Objects;

public final class EvictingQueue<E> extends ForwardingQueue<E> implements Serializable {
    public final ArrayDeque<E> delegate;
    public final int maxSize;

    public EvictingQueue(int i) {
        if (i >= 0) {
            this.delegate = new ArrayDeque<>(i);
            this.maxSize = i;
            return;
        }
        throw new IllegalArgumentException(CloseableUtils.format("maxSize (%s) must >= 0", Integer.valueOf(i)));
    }

    @Override
    public final boolean add(E e) {
        Objects.requireNonNull(e);
        // A zero-capacity queue accepts and discards every element, still returning true.
        if (this.maxSize == 0) {
            return true;
        }
        // Full queue: the head is dropped first, so maxSize 3 holding [a, b, c] becomes [b, c, d]
        // after adding d.
        if (size() == this.maxSize) {
            this.delegate.remove();
        }
        this.delegate.add(e);
        return true;
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        int size = collection.size();
        if (size >= this.maxSize) {
            clear();
            // For maxSize 3 and 5 incoming elements, the queue is cleared and the first 2 skipped,
            // leaving the last 3.
            int skipCount = size - this.maxSize;
            Preconditions.checkArgument(skipCount >= 0, "number to skip cannot be negative");
            // Only the last maxSize elements can remain in the queue
            SkippingIterable skipped = new SkippingIterable(collection, skipCount);
            return (Object) skipped instanceof Collection ? addAll((Collection) (Object) skipped) : Iterators.addAll(this, skipped.iterator());
        }
        // Smaller inputs are added one by one, evicting older entries as needed.
        return Iterators.addAll(this, collection.iterator());
    }

    @Override
    public final Object delegate() {
        return this.delegate;
    }

    @Override
    public final boolean offer(E e) {
        add(e);
        return true;
    }

    @Override
    public final Object[] toArray() {
        return super.toArray();
    }
}
