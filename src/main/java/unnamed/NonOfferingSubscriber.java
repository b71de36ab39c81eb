/*
 * Abstract Queue2 base that is itself an AtomicInteger. Its offer always throws
 * UnsupportedOperationException, whatever the argument.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class NonOfferingSubscriber<T> extends AtomicInteger implements Queue2<T> {

    @Override
    public final boolean offer(T t1) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
