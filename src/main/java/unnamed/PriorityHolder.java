/*
 * Holds an atomic reference to the current Entry, which starts as null, and a mutex from
 * DispatcherFactory. Each Entry pairs an int priority with a Job2, and neither can be changed
 * after construction.
 */
package unnamed;
import kotlinx.coroutines.sync.Mutex;

import java.util.concurrent.atomic.AtomicReference;

public final class PriorityHolder {
    public final AtomicReference<Entry> current = new AtomicReference<>(null);

    public final Mutex mutex = (Mutex) DispatcherFactory.createMutex();

    public static final class Entry {
        public final int priority;

        public final Job2 job;

        public Entry(int i, Job2 listener) {
            ParamChecksKt.requireNonNull(i, "priority");
            this.priority = i;
            this.job = listener;
        }
    }
}
