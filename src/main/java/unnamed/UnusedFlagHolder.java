/*
 * Class loading creates an AtomicBoolean holding false and keeps no reference to it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UnusedFlagHolder {
    static {
        new AtomicBoolean(false);
    }
}
