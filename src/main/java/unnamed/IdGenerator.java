/*
 * Holds a volatile counter, starting at 1, that NUMBER_UPDATER changes atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class IdGenerator {
    public static final AtomicLongFieldUpdater NUMBER_UPDATER = AtomicLongFieldUpdater.newUpdater(IdGenerator.class, "number");
    private volatile long number = 1;
}
