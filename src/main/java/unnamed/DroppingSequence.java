/*
 * Wraps another ViewSequence and lazily skips a fixed number of its leading elements. Calling a()
 * adds more skipping to the same source when the two counts add without overflow. Each iterator
 * keeps its own remaining count.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

/**
 * A sequence that drops the first {@code count} elements of {@code sequence}.
 */
public final class DroppingSequence<T> implements ViewSequence<T>, oc1<T> {
    public final int count;
    public final ViewSequence<T> sequence;

    public DroppingSequence(ViewSequence<? extends T> sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (ViewSequence<T>) sequence;
        this.count = count;
        // A negative count is rejected here, so every instance skips zero or more elements.
        if (!(count >= 0)) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
        }
    }

    @Override
    public final ViewSequence<T> a(int n) {
        // Example: count 3 and n 2 give one sequence that drops 5 from the source. If the sum
        // overflows int and turns negative, a new layer wraps this sequence instead.
        int newCount = this.count + n;
        return newCount < 0 ? new DroppingSequence<T>(this, n) : new DroppingSequence<T>(this.sequence, newCount);
    }

    @Override
    public final Iterator<T> iterator() {
        return new Iterator<T>() {
            int count;
            final Iterator<T> iterator;

            {
                // Each iterator gets a fresh source iterator and copies count, so iterating twice
                // skips from the start again.
                this.iterator = DroppingSequence.this.sequence.iterator();
                this.count = DroppingSequence.this.count;
            }

            // Runs on the first hasNext or next call; once count reaches zero, later calls do
            // nothing. If the source runs out first, it stops early and hasNext returns false.
            private final void drop() {
                while (this.count > 0 && this.iterator.hasNext()) {
                    this.iterator.next();   // discard skipped elements
                    this.count -= 1;
                }
            }

            @Override
            public final boolean hasNext() {
                drop();
                return this.iterator.hasNext();
            }

            @Override
            public final T next() {
                drop();
                return this.iterator.next();
            }

            @Override
            public final void remove() {
                // Iterators are read-only.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

        };
    }
}
