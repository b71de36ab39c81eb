/*
 * A t83 subclass built with 500L, whose c override takes an hl3.a key and offers it to an
 * ArrayDeque while holding that deque's monitor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Objects;

public final class QueuedEventFlusher extends t83 {
    @Override
    public final void c(Object key, Object value) {
        hl3.a entry = (hl3.a) key;
        Objects.requireNonNull(entry);
        ArrayDeque arrayDeque = ((hl3.a) null).d;
        synchronized (arrayDeque) {
            arrayDeque.offer(entry);
            return;
        }
    }

    public QueuedEventFlusher() {
        super(500L);
    }
}
