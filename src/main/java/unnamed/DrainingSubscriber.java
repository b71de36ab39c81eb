/*
 * An abstract FusedQueue that is itself an AtomicInteger. Its final offer always throws
 * UnsupportedOperationException, so subclasses cannot accept values through it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class DrainingSubscriber<T> extends AtomicInteger implements FusedQueue<T> {

    /**
     * {@inheritDoc}
     *
     * <p>This method always throws {@link UnsupportedOperationException}.
     */
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
