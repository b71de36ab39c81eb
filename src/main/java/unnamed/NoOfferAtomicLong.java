/*
 * Fused-queue base backed by an AtomicLong whose offer always throws
 * UnsupportedOperationException, so values can never be added through offer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class NoOfferAtomicLong<T> extends AtomicLong implements FusedQueue<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
